// Stand-in for Minecraft's MinecraftClient (class_310): the open screen, the player and the options.
package net.minecraft;

public class class_310 {
    public class_437 field_1755;
    public class_746 field_1724;
    public class_315 field_1690;

    /** Opens a screen sized 480×320, or closes the open one with null. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, 480, 320);
    }
}
