// Stand-in for Minecraft's LeverBlock (class_2401).
package net.minecraft;

public class class_2401 extends class_2248 {
    public class_2401(String path, int power, class_2769<?>... properties) { super(path, power, properties); }
}
