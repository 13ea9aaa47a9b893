// Stand-in for Minecraft's PlayerEntity (class_1657): where the player stands, what it holds, whether it sneaks;
// every message it gets is printed with its kind.
package net.minecraft;

import java.util.UUID;
import net.minecraft.client.main.Main;

public abstract class class_1657 {
    private final class_1937 world;
    private final UUID uuid;
    public class_2338 pos = new class_2338(0, 64, 0);
    public class_1799 stack = new class_1799(null);
    public boolean sneaking;

    protected class_1657(class_1937 world, UUID uuid) {
        this.world = world;
        this.uuid = uuid;
    }

    public class_1937 method_37908() { return world; }

    public UUID method_5667() { return uuid; }

    public class_2338 method_24515() { return pos; }

    public boolean method_5715() { return sneaking; }

    /**
     * The hand is ignored, so both hands hold the same stack here.
     */
    public class_1799 method_5998(class_1268 hand) { return stack; }

    public void method_7353(class_2561 message, boolean overlay) {
        Main.print((overlay ? "[action bar] " : "[chat] ") + message);
    }
}
