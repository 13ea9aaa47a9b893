// Stand-in for Minecraft's DispenserBlock (class_2315).
package net.minecraft;

public class class_2315 extends class_2248 {
    public class_2315(String path, int power, class_2769<?>... properties) { super(path, power, properties); }
}
