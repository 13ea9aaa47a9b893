/*
 * Sets and inspects a per-player selection in WorldEditSession. Using the item on a block stores
 * that block as the second corner. Using it without a block either clears the selection while
 * method_5715 is true, or reports both corners and the volume. Neither handler checks
 * world.field_9236 before reading or changing the session.
 */
package de.tordaria.redstone.items;

import de.tordaria.redstone.features.WorldEditSession;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;

/**
 * WorldEdit Wand – Rechtsklick auf Block = Pos2.
 * Shift + Rechtsklick = Auswahl löschen, sonst Rechtsklick = Auswahl anzeigen.
 */
public class WorldEditWandItem extends class_1792 {

    public WorldEditWandItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1657 player = ctx.method_8036();
        class_2338 pos = ctx.method_8037();
        if (player == null) return class_1269.field_5811;

        // Creates the session on first use. The first corner stays whatever was set before, and
        // may be null.
        WorldEditSession session = WorldEditSession.of(player);
        // Replaces any earlier second corner with the clicked position.
        session.setPos2(pos);

        player.method_7353(class_2561.method_43470(
                String.format("§b[WE] §fPosition 2 gesetzt: §b[%d, %d, %d]",
                        pos.method_10263(), pos.method_10264(), pos.method_10260())), true);
        return class_1269.field_5812;
    }

    @Override
    public class_1269 method_7836(
            class_1937 world,
            class_1657 player,
            class_1268 hand) {
        // Checked before anything is read, so with method_5715 true the selection is cleared and
        // no read-out is shown.
        if (player.method_5715()) {
            // Auswahl per Shift-Rechtsklick löschen
            WorldEditSession session = WorldEditSession.of(player);
            // clear resets both corners but leaves the clipboard in place.
            session.clear();
            player.method_7353(class_2561.method_43470("§e[WE] Auswahl gelöscht."), true);
            return class_1269.field_5812;
        }

        // Info anzeigen
        WorldEditSession session = WorldEditSession.of(player);
        // With only the second corner set, as after using the item on a block, this branch is
        // taken.
        if (!session.hasSelection()) {
            player.method_7353(class_2561.method_43470(
                    "§c[WE] Keine vollständige Auswahl. Linksklick = Pos 1, Rechtsklick auf Block = Pos 2"), false);
        } else {
            // Both corners count inclusively, so identical corners report a volume of 1.
            int volume = session.getVolume();
            class_2338 p1 = session.getPos1();
            class_2338 p2 = session.getPos2();
            player.method_7353(class_2561.method_43470(String.format(
                    "§a[WE] Auswahl: §b[%d,%d,%d] §8→ §b[%d,%d,%d] §f(§c%d §fBlöcke)",
                    p1.method_10263(), p1.method_10264(), p1.method_10260(),
                    p2.method_10263(), p2.method_10264(), p2.method_10260(), volume)), false);
        }
        // Returns class_1269.field_5812 from both branches, even when there is no selection.
        return class_1269.field_5812;
    }
}
