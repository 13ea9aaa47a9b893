// Stand-in for Minecraft's PistonBlock (class_2665).
package net.minecraft;

public class class_2665 extends class_2248 {
    public class_2665(String path, int power, class_2769<?>... properties) { super(path, power, properties); }
}
