// Stand-in for Minecraft's Text (class_2561): plain text, formatting codes kept as they are.
package net.minecraft;

public record class_2561(String string) {
    public static class_2561 method_43470(String string) { return new class_2561(string); }

    public static class_2561 method_30163(String string) { return new class_2561(string); }

    @Override public String toString() { return string; }
}
