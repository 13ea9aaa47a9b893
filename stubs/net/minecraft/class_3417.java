// Stand-in for Minecraft's SoundEvents (class_3417): the item pickup sound.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_15197 = new class_3414("entity.item.pickup");
}
