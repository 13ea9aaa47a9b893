// Stand-in for Minecraft's RedstoneTorchBlock (class_2459).
package net.minecraft;

public class class_2459 extends class_2248 {
    public class_2459(String path, int power, class_2769<?>... properties) { super(path, power, properties); }
}
