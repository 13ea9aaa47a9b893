// Stand-in for Minecraft's ServerPlayerEntity (class_3222): the player as the integrated server sees it.
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1657 {
    public class_3222(class_1937 world, UUID uuid) { super(world, uuid); }
}
