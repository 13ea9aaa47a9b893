/*
 * When used on a block, scans the 3×3×3 cube centred on it and lists every position whose signal
 * is above zero, followed by a count. Wire blocks report their stored level, and any other block
 * reports the highest value of method_26195 over every class_2350 value. The whole report is sent
 * to the player as one chat message.
 */
package de.tordaria.redstone.items;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2457;
import net.minecraft.class_2561;
import net.minecraft.class_2680;

/**
 * Signal Analyzer – rechtsklick scannt 3×3×3 Bereich um den anvisierten Block
 * und zeigt alle aktiven Redstone-Signalquellen an.
 */
public class SignalAnalyzerItem extends class_1792 {

    public SignalAnalyzerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1937 world     = ctx.method_8045();
        class_2338 center = ctx.method_8037();
        class_1657 player = ctx.method_8036();

        // The scan runs only with a player and when world.field_9236 is false, where comparators
        // hold their output. Otherwise it returns class_1269.field_5811.
        if (player != null && !world.field_9236) {
            int found = 0;
            StringBuilder result = new StringBuilder("§c⚡ §lSignal Scan §8(3×3×3)§r\n");

            // method_10097 walks the box between the centre offset by -1 and by +1 on each axis,
            // which is 27 positions.
            for (class_2338 pos : class_2338.method_10097(center.method_10069(-1,-1,-1), center.method_10069(1,1,1))) {
                class_2680 state = world.method_8320(pos);
                int maxPower = 0;

                if (state.method_26204() instanceof class_2457) {
                    // Wire is read from its stored property instead of querying each direction.
                    maxPower = state.method_11654(class_2457.field_11432);
                } else {
                    // Keeps the largest value over all directions. A block that reports 0
                    // everywhere is left out of the list.
                    for (class_2350 dir : class_2350.values()) {
                        int p = state.method_26195(world, pos, dir);
                        if (p > maxPower) maxPower = p;
                    }
                }

                if (maxPower > 0) {
                    found++;
                    // One line per source, for example "[10,64,-3] <name> 15", where shortName
                    // cuts the key down to its last segment.
                    result.append(String.format("§8[%d,%d,%d] §f%s §c%d\n",
                            pos.method_10263(), pos.method_10264(), pos.method_10260(),
                            shortName(state.method_26204().method_63499()),
                            maxPower));
                }
            }

            // An empty scan gets a fixed message instead of a total of zero.
            if (found == 0) {
                result.append("§7Keine aktiven Redstone-Quellen gefunden.");
            } else {
                result.append("§8Gesamt: §c").append(found).append(" §8Quellen");
            }

            player.method_7353(class_2561.method_30163(result.toString()), false);
            return class_1269.field_5812;
        }

        return class_1269.field_5811;
    }

    private String shortName(String key) {
        // Returns the text after the last dot, so "a.b.c" gives "c". A key with no dot is returned
        // whole, and a trailing dot yields an empty string.
        int i = key.lastIndexOf('.');
        return i >= 0 ? key.substring(i + 1) : key;
    }
}
