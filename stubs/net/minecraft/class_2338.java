// Stand-in for Minecraft's BlockPos (class_2338): an immutable block position.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_2338(int method_10263, int method_10264, int method_10260) {
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);

    public class_2338 method_10062() { return this; }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(method_10263 + dx, method_10264 + dy, method_10260 + dz);
    }

    public class_2338 method_10081(class_2338 pos) { return method_10069(pos.method_10263, pos.method_10264, pos.method_10260); }

    public class_2338 method_10059(class_2338 pos) { return method_10069(-pos.method_10263, -pos.method_10264, -pos.method_10260); }

    public class_2338 method_10093(class_2350 direction) { return method_10069(direction.dx, direction.dy, direction.dz); }

    /** Every position of the box between the two corners, both included: x changes fastest, then y, then z. */
    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
        // Builds a new position for each point here; the game yields one mutable position moved in
        // place, so copies must be kept via method_10062.
        List<class_2338> box = new ArrayList<>();
        for (int z = Math.min(a.method_10260, b.method_10260); z <= Math.max(a.method_10260, b.method_10260); z++)
            for (int y = Math.min(a.method_10264, b.method_10264); y <= Math.max(a.method_10264, b.method_10264); y++)
                for (int x = Math.min(a.method_10263, b.method_10263); x <= Math.max(a.method_10263, b.method_10263); x++)
                    box.add(new class_2338(x, y, z));
        return box;
    }

    @Override public String toString() { return method_10263 + ", " + method_10264 + ", " + method_10260; }
}
