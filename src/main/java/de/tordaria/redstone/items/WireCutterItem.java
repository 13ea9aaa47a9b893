/*
 * When used on a block whose type is one of the listed classes, spawns its drops through
 * class_2248.method_9610, sets the position to class_2246.field_10124's default state and plays a
 * sound. That work happens only when world.field_9236 is false; when it is true the player gets a
 * status message instead. Blocks outside the list leave the world unchanged, and the method
 * returns class_1269.field_5811.
 */
package de.tordaria.redstone.items;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2269;
import net.minecraft.class_2309;
import net.minecraft.class_2312;
import net.minecraft.class_2315;
import net.minecraft.class_2325;
import net.minecraft.class_2338;
import net.minecraft.class_2377;
import net.minecraft.class_2401;
import net.minecraft.class_2426;
import net.minecraft.class_2428;
import net.minecraft.class_2440;
import net.minecraft.class_2457;
import net.minecraft.class_2459;
import net.minecraft.class_2530;
import net.minecraft.class_2561;
import net.minecraft.class_2665;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Wire Cutter – entfernt Redstone-Komponenten und lässt ihre Drops fallen.
 */
public class WireCutterItem extends class_1792 {

    public WireCutterItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1937 world     = ctx.method_8045();
        class_2338 pos    = ctx.method_8037();
        class_1657 player = ctx.method_8036();
        // Without a player, nothing is checked or changed.
        if (player == null) return class_1269.field_5811;

        class_2680 state = world.method_8320(pos);
        class_2248 block = state.method_26204();

        // Matching is by instanceof, so subclasses of the listed classes are removed too.
        if (isRedstoneComponent(block)) {
            if (!world.field_9236) {
                // Drops fallen lassen, dann Block entfernen
                class_2248.method_9610(state, world, pos,
                        world.method_8321(pos));
                // Runs after method_9610, which has already received the old state and the block
                // entity read at this position.
                world.method_8501(pos, class_2246.field_10124.method_9564());
                // Sound
                world.method_8396(null, pos,
                        class_3417.field_15197,
                        class_3419.field_15245, 0.8f, 1.2f);
            } else {
                // Shown only when world.field_9236 is true, so one side removes the block and the
                // other reports it. Both paths return class_1269.field_5812.
                player.method_7353(class_2561.method_43470(
                        "§e✂ §fRedstone-Komponente entfernt!"), true);
            }
            return class_1269.field_5812;
        }

        // Kein Redstone-Block
        if (world.field_9236) {
            // The miss message likewise appears only when world.field_9236 is true. Both sides
            // return class_1269.field_5811.
            player.method_7353(class_2561.method_43470(
                    "§c✂ §fKein Redstone-Block!"), true);
        }
        return class_1269.field_5811;
    }

    private boolean isRedstoneComponent(class_2248 block) {
        // Fourteen block classes. A block that matches none of them is never removed by this item.
        return block instanceof class_2457
                || block instanceof class_2459
                || block instanceof class_2312
                || block instanceof class_2426
                || block instanceof class_2401
                || block instanceof class_2269
                || block instanceof class_2440
                || block instanceof class_2309
                || block instanceof class_2325
                || block instanceof class_2315
                || block instanceof class_2377
                || block instanceof class_2665
                || block instanceof class_2428
                || block instanceof class_2530;
    }
}
