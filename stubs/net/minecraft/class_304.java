// Stand-in for Minecraft's KeyBinding (class_304): counts the presses of its key until they are polled.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private final int code;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
        ALL.add(this);
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** The key with this code went down: each binding on it counts one press. */
    public static void method_1420(int code) {
        for (class_304 binding : ALL) if (binding.code == code) binding.timesPressed++;
    }
}
