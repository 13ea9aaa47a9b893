/*
 * Builds four tool items and an item group as static constants, each keyed under the
 * "moamaxs_redstone" namespace. registerItems then enters the items and the group into the
 * registries. The static initializers run when the class loads, so the items already exist before
 * registration, and the group's lambdas refer to them through their fields.
 */
package de.tordaria.redstone.items;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModItems {

    /**
     * The key given to method_63686 uses the same path as this item's call in registerItems. Every
     * item here also gets method_7889(1).
     */
    public static final class_1792 REDSTONE_WAND = new RedstoneWandItem(
            new class_1792.class_1793()
                    .method_63686(class_5321.method_29179(class_7924.field_41197, id("redstone_wand")))
                    .method_7889(1)
    );

    public static final class_1792 SIGNAL_ANALYZER = new SignalAnalyzerItem(
            new class_1792.class_1793()
                    .method_63686(class_5321.method_29179(class_7924.field_41197, id("signal_analyzer")))
                    .method_7889(1)
    );

    public static final class_1792 WE_WAND = new WorldEditWandItem(
            new class_1792.class_1793()
                    .method_63686(class_5321.method_29179(class_7924.field_41197, id("we_wand")))
                    .method_7889(1)
    );

    public static final class_1792 WIRE_CUTTER = new WireCutterItem(
            new class_1792.class_1793()
                    .method_63686(class_5321.method_29179(class_7924.field_41197, id("wire_cutter")))
                    .method_7889(1)
    );

    /**
     * Key for the group, built from id("main") and used when registering MOD_GROUP.
     */
    public static final class_5321<class_1761> MOD_GROUP_KEY =
            class_5321.method_29179(class_7924.field_44688, id("main"));

    /**
     * The icon and entries lambdas read the item fields when they are invoked, not when the
     * builder runs.
     */
    public static final class_1761 MOD_GROUP = FabricItemGroup.builder()
            .method_47320(() -> new class_1799(ModItems.REDSTONE_WAND))
            .method_47321(class_2561.method_43470("§c⚡ Moamaxs Redstone"))
            .method_47317((context, entries) -> {
                // Entries are listed in this order, with one of each of the four items.
                entries.method_45421(ModItems.REDSTONE_WAND);
                entries.method_45421(ModItems.SIGNAL_ANALYZER);
                entries.method_45421(ModItems.WE_WAND);
                entries.method_45421(ModItems.WIRE_CUTTER);
            })
            .method_47324();

    public static void registerItems() {
        // Each item is registered under the same path its settings key was built from, and the
        // group is registered last, under MOD_GROUP_KEY.
        class_2378.method_10230(class_7923.field_41178, id("redstone_wand"),  REDSTONE_WAND);
        class_2378.method_10230(class_7923.field_41178, id("signal_analyzer"), SIGNAL_ANALYZER);
        class_2378.method_10230(class_7923.field_41178, id("we_wand"),         WE_WAND);
        class_2378.method_10230(class_7923.field_41178, id("wire_cutter"),     WIRE_CUTTER);
        class_2378.method_39197(class_7923.field_44687, MOD_GROUP_KEY,   MOD_GROUP);
    }

    private static class_2960 id(String path) {
        // Every id shares the "moamaxs_redstone" namespace, so id("we_wand") names
        // moamaxs_redstone:we_wand.
        return class_2960.method_60655("moamaxs_redstone", path);
    }
}
