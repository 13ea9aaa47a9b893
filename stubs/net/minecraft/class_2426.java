// Stand-in for Minecraft's ObserverBlock (class_2426).
package net.minecraft;

public class class_2426 extends class_2248 {
    public class_2426(String path, int power, class_2769<?>... properties) { super(path, power, properties); }
}
