// Stand-in for Minecraft's Item (class_1792) and Item.Settings (class_1793). Stack sizes don't exist here.
package net.minecraft;

public class class_1792 {
    private final class_5321<class_1792> key;

    public class_1792(class_1793 settings) { this.key = settings.key; }

    /** e.g. item.moamaxs_redstone.we_wand, taken from the key the settings were given. */
    public String method_7876() { return "item." + key.value().namespace() + "." + key.value().path(); }

    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5811; }

    public static class class_1793 {
        private class_5321<class_1792> key;

        public class_1793 method_63686(class_5321<class_1792> key) { this.key = key; return this; }

        public class_1793 method_7889(int maxCount) { return this; }
    }
}
