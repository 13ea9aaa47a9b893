// Stand-in for Minecraft's ItemGroup (class_1761) with its Builder (class_7913), EntryCollector (class_7914)
// and Entries (class_7704).
package net.minecraft;

import java.util.function.Supplier;

public record class_1761(class_2561 displayName, Supplier<class_1799> icon, class_7914 entryCollector) {
    public interface class_7914 { void accept(Object displayContext, class_7704 entries); }

    public interface class_7704 { void method_45421(class_1792 item); }

    public static class class_7913 {
        /**
         * Unset, these stay null in this stub; the game's builder defaults to empty text, an empty
         * stack and no entries.
         */
        private class_2561 displayName;
        private Supplier<class_1799> icon;
        private class_7914 entryCollector;

        public class_7913 method_47321(class_2561 displayName) { this.displayName = displayName; return this; }

        public class_7913 method_47320(Supplier<class_1799> icon) { this.icon = icon; return this; }

        public class_7913 method_47317(class_7914 entryCollector) { this.entryCollector = entryCollector; return this; }

        public class_1761 method_47324() { return new class_1761(displayName, icon, entryCollector); }
    }
}
