// Stand-in for Minecraft's BlockState (class_2680): a block with a value for each of its properties.
package net.minecraft;

import java.util.Map;

public record class_2680(class_2248 method_26204, Map<String, Comparable<?>> values) {
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) { return (T) values.get(property.name()); }

    public int method_26195(class_1937 world, class_2338 pos, class_2350 direction) {
        return method_26204.method_9524(this, world, pos, direction);
    }

    /** Every block here powers strongly what it powers weakly. */
    public int method_26203(class_1937 world, class_2338 pos, class_2350 direction) {
        return method_26195(world, pos, direction);
    }
}
