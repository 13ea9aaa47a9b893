/*
 * Keeps a global on/off flag and a brightness level from 0 to 15 in static fields that every
 * caller shares. Percent setters and getters convert to and from that level, and getGammaOverride
 * turns the pair into a gamma value, or -1 while disabled.
 */
package de.tordaria.redstone.features;

/**
 * Fullbright via Gamma-Manipulation.
 */
public class FullbrightManager {

    private static boolean enabled = false;
    /** 0.0 (aus) bis 15.0 (maximal hell). */
    private static float brightnessLevel = 15.0f;

    public static boolean isEnabled() { return enabled; }
    public static void setEnabled(boolean value) { enabled = value; }
    public static void toggle() { enabled = !enabled; }

    /** 0–100 → Slider-Anzeige */
    public static int getBrightnessPercent() {
        // Scales the 0–15 level to a rounded percent, so a level of 7.5 gives 50.
        return Math.round(brightnessLevel / 15.0f * 100.0f);
    }

    public static void setBrightnessPercent(int percent) {
        // Clamps to 0–100 before scaling, so 150 stores 15.0 and 40 stores 6.0.
        brightnessLevel = Math.max(0, Math.min(100, percent)) / 100.0f * 15.0f;
    }

    /**
     * Gibt den Gamma-Override zurück.
     * Gibt -1 zurück wenn deaktiviert.
     */
    public static double getGammaOverride() {
        if (!enabled) return -1.0;
        // brightnessLevel 15 (max) → Gamma 1000
        // brightnessLevel 1          → Gamma ~66
        return (brightnessLevel / 15.0f) * 1000.0;
    }

    public static float getBrightnessLevel() { return brightnessLevel; }
    /**
     * Out-of-range levels are pinned to the ends, so -2 stores 0.0 and 20 stores 15.0.
     */
    public static void setBrightnessLevel(float level) {
        brightnessLevel = Math.max(0.0f, Math.min(15.0f, level));
    }
}
