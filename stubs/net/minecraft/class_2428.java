// Stand-in for Minecraft's NoteBlock (class_2428).
package net.minecraft;

public class class_2428 extends class_2248 {
    public class_2428(String path, int power, class_2769<?>... properties) { super(path, power, properties); }
}
