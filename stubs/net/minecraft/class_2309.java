// Stand-in for Minecraft's DaylightDetectorBlock (class_2309).
package net.minecraft;

public class class_2309 extends class_2248 {
    public class_2309(String path, int power, class_2769<?>... properties) { super(path, power, properties); }
}
