// Stand-in for Minecraft's Block (class_2248): an id, the power it gives off and its state properties.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.main.Main;

public class class_2248 {
    public final String path;
    private final int power;
    public final Map<String, class_2769<?>> properties = new LinkedHashMap<>();
    private final class_2680 defaultState;

    public class_2248(String path, int power, class_2769<?>... properties) {
        this.path = path;
        this.power = power;
        Map<String, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> property : properties) {
            this.properties.put(property.name(), property);
            values.put(property.name(), property.values().get(0));
        }
        defaultState = new class_2680(this, values);
    }

    public class_2680 method_9564() { return defaultState; }

    public String method_63499() { return "block.minecraft." + path; }

    /** Weak power: a "power" level where the state has one, 15 where it is "powered", else the block's own. */
    public int method_9524(class_2680 state, class_1937 world, class_2338 pos, class_2350 direction) {
        // This reads the state of any block. In Minecraft the base block gives 0 unless a subclass
        // overrides it.
        if (state.values().get("power") instanceof Integer level) return level;
        return Boolean.TRUE.equals(state.values().get("powered")) ? 15 : power;
    }

    /** The block entity a newly placed block gets, or null for none. */
    public class_2586 method_10123(class_1937 world, class_2338 pos) { return null; }

    /** Drops the block's item where it stood; only the server world drops. */
    public static void method_9610(class_2680 state, class_1937 world, class_2338 pos, class_2586 blockEntity) {
        if (!world.field_9236) Main.print("[drop] minecraft:" + state.method_26204().path + " at " + pos);
    }
}
