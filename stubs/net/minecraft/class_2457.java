// Stand-in for Minecraft's RedstoneWireBlock (class_2457): its POWER property, 0 to 15.
package net.minecraft;

import java.util.stream.IntStream;

public class class_2457 extends class_2248 {
    public static final class_2769<Integer> field_11432 = new class_2769<>("power", IntStream.rangeClosed(0, 15).boxed().toList());

    public class_2457(String path) { super(path, 0, field_11432); }
}
