// Stand-in for Minecraft's DropperBlock (class_2325).
package net.minecraft;

public class class_2325 extends class_2315 {
    public class_2325(String path, int power, class_2769<?>... properties) { super(path, power, properties); }
}
