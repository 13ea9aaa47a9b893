// Stand-in for Minecraft's Blocks (class_2246): the blocks this stand-in knows, registered by id.
package net.minecraft;

import java.util.List;

public final class class_2246 {
    private static final class_2769<Boolean> POWERED = new class_2769<>("powered", List.of(false, true));

    public static final class_2248 field_10124 = register(new class_2248("air", 0));

    static {
        // Each block here has at most one property, so states naming others fail to parse; in the
        // game, repeaters, levers, buttons and observers also have facing, among others.
        register(new class_2248("stone", 0));
        register(new class_2248("redstone_block", 15));
        register(new class_2457("redstone_wire"));
        register(new class_2459("redstone_torch", 15));
        register(new class_2312("repeater", 0, POWERED));
        // A comparator gives off what its block entity holds: the power it received when placed.
        register(new class_2312("comparator", 0) {
            @Override public int method_9524(class_2680 state, class_1937 world, class_2338 pos, class_2350 direction) {
                return world.method_8321(pos) instanceof class_2599 comparator ? comparator.method_11071() : 0;
            }

            @Override public class_2586 method_10123(class_1937 world, class_2338 pos) { return new class_2599(world.method_49804(pos)); }
        });
        register(new class_2426("observer", 0, POWERED));
        register(new class_2401("lever", 0, POWERED));
        register(new class_2269("stone_button", 0, POWERED));
        register(new class_2440("stone_pressure_plate", 0, POWERED));
        register(new class_2309("daylight_detector", 0, class_2457.field_11432));
        register(new class_2325("dropper", 0));
        register(new class_2315("dispenser", 0));
        register(new class_2377("hopper", 0));
        register(new class_2665("piston", 0));
        register(new class_2428("note_block", 0, POWERED));
        register(new class_2530("tnt", 0));
    }

    private static class_2248 register(class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", block.path), block);
    }
}
