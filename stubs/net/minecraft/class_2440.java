// Stand-in for Minecraft's PressurePlateBlock (class_2440).
package net.minecraft;

public class class_2440 extends class_2248 {
    public class_2440(String path, int power, class_2769<?>... properties) { super(path, power, properties); }
}
