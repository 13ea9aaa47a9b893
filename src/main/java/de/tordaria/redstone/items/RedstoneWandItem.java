package de.tordaria.redstone.items;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2457;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2599;
import net.minecraft.class_2680;

/**
 * Redstone Wand – rechtsklick auf einen Block zeigt Redstone-Info im Chat.
 */
public class RedstoneWandItem extends class_1792 {

    public RedstoneWandItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1937 world     = ctx.method_8045();
        class_2338 pos    = ctx.method_8037();
        class_1657 player = ctx.method_8036();
        // Without a player there is no one to message, so it returns class_1269.field_5811 and
        // does nothing.
        if (player == null) return class_1269.field_5811;

        class_2680 state = world.method_8320(pos);
        class_2248 block = state.method_26204();

        // The message is built only when world.field_9236 is false: the server's comparator holds
        // its output, the client's copy does not. Both branches still return class_1269.field_5812.
        if (!world.field_9236) {
            StringBuilder info = new StringBuilder();
            info.append("§c⚡ §lRedstone Info §8[")
                    .append(pos.method_10263()).append(", ")
                    .append(pos.method_10264()).append(", ")
                    .append(pos.method_10260()).append("]§r\n");

            // Wire reports its stored level out of 15. For other blocks, weak and strong power
            // toward the block above are queried (it asks from class_2350.field_11033), plus the
            // power the position receives.
            if (block instanceof class_2457) {
                int power = state.method_11654(class_2457.field_11432);
                info.append("§fDraht Signalstärke: §c").append(power).append("/15");
            } else {
                // Ausgehende Signale nach oben und empfangene Kraft
                int powerUp    = state.method_26195(world, pos, class_2350.field_11033);
                int strongUp   = state.method_26203(world, pos, class_2350.field_11033);
                int incoming   = world.method_49804(pos);

                info.append("§fAbgegebene Kraft (schwach): §c").append(powerUp).append("\n");
                info.append("§fAbgegebene Kraft (stark):  §c").append(strongUp).append("\n");
                info.append("§fEmpfangene Kraft:          §c").append(incoming);
            }

            // Komparator Output
            class_2586 be = world.method_8321(pos);
            // This check runs for every block, so a comparator shows its output in addition to the
            // power lines above.
            if (be instanceof class_2599 comparator) {
                info.append("\n§fKomparator Output: §c").append(comparator.method_11071());
            }

            info.append("\n§fBlock: §7").append(block.method_63499());
            player.method_7353(class_2561.method_30163(info.toString()), false);
        }

        return class_1269.field_5812;
    }
}
