// Stand-in for Minecraft's ButtonBlock (class_2269).
package net.minecraft;

public class class_2269 extends class_2248 {
    public class_2269(String path, int power, class_2769<?>... properties) { super(path, power, properties); }
}
