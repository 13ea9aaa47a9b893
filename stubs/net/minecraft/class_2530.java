// Stand-in for Minecraft's TntBlock (class_2530).
package net.minecraft;

public class class_2530 extends class_2248 {
    public class_2530(String path, int power, class_2769<?>... properties) { super(path, power, properties); }
}
