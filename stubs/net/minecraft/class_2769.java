// Stand-in for Minecraft's Property (class_2769): a block state property and the values it can take, the first
// being the default.
package net.minecraft;

import java.util.List;

public record class_2769<T extends Comparable<T>>(String name, List<T> values) {
    /** The value written as text, or null when there is none such. */
    public T parse(String text) {
        for (T value : values) if (value.toString().equals(text)) return value;
        return null;
    }
}
