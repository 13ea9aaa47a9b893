/*
 * Client-only screen with a centred 280×220 panel holding toggles for fullbright, the redstone
 * HUD, signal particles and WorldEdit mode, plus a brightness slider. The constructor copies the
 * current values from ModConfig into working fields. method_25426 creates the widgets, and their
 * callbacks flip those fields: the HUD, particle and WorldEdit flags go into ModConfig at once,
 * while fullbright and brightness go straight to FullbrightManager. method_25394 draws the panel
 * and labels each frame, and method_25419 writes every value back, applies fullbright again and
 * saves before closing.
 */
package de.tordaria.redstone.gui;

import de.tordaria.redstone.features.FullbrightManager;
import de.tordaria.redstone.features.ModConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Hauptmenü des Mods.
 */
@Environment(EnvType.CLIENT)
public class RedstoneMenuScreen extends class_437 {

    private static final int BG_COLOR   = 0xE0101010;
    private static final int ACCENT     = 0xFFCC2200;
    private static final int TITLE_COLOR = 0xFFFF4422;
    private static final int TEXT_COLOR  = 0xFFDDDDDD;

    /**
     * Panel size in pixels. method_25426 and method_25394 both centre the panel from these, so
     * widgets and labels line up only while both use the same values.
     */
    private static final int W = 280;
    private static final int H = 220;

    // Zustand (live spiegeln)
    private boolean fullbright;
    /**
     * Together with fullbright above, these are working copies of the settings. They reach
     * ModConfig in full only when method_25419 runs.
     */
    private boolean redstoneHud;
    private boolean signalParticles;
    private boolean weMode;
    /**
     * Used only as the slider's starting position. After init, the slider's getCurrentValue is
     * what gets read and saved.
     */
    private int brightnessPercent;

    private class_4185 btnFullbright, btnHud, btnParticles, btnWeMode;
    private BrightnessSlider brightnessSlider;

    public RedstoneMenuScreen() {
        super(class_2561.method_43470("§c⚡ Moamaxs Redstone"));
        // The config is read once, at construction, so this screen does not pick up changes made
        // elsewhere while it is open.
        ModConfig cfg = ModConfig.get();
        this.fullbright     = cfg.fullbright;
        this.redstoneHud    = cfg.redstoneHud;
        this.signalParticles = cfg.signalParticles;
        this.weMode         = cfg.weMode;
        this.brightnessPercent = cfg.brightnessPercent;
    }

    @Override
    protected void method_25426() {
        // Top-left corner of the centred panel. With a window 480 wide, x0 is (480 - 280) / 2 =
        // 100.
        int x0 = (this.field_22789 - W) / 2;
        int y0 = (this.field_22790 - H) / 2;
        int col1 = x0 + 16;
        // Right column for the 80-wide buttons: col2 + 80 = x0 + W - 10, so each button ends 10 px
        // inside the panel's right edge.
        int col2 = x0 + W - 90;
        int rowH = 30;
        // Rows start 48 px below the panel top and are 30 px apart, giving y0+48, +78, +108, +138
        // and +168 for the five rows.
        int startY = y0 + 48;

        // Fullbright Toggle
        btnFullbright = method_37063(class_4185.method_46430(
                toggleText("Fullbright", fullbright), btn -> {
                    fullbright = !fullbright;
                    // Fullbright goes to FullbrightManager right away so its effect shows while
                    // the menu is open. The other toggles only set ModConfig fields.
                    FullbrightManager.setEnabled(fullbright);
                    btn.method_25355(toggleText("Fullbright", fullbright));
                }).method_46434(col2, startY, 80, 20).method_46431());

        // Brightness Slider
        brightnessSlider = method_37063(new BrightnessSlider(
                col1, startY + rowH, W - 32, 20, brightnessPercent));

        // Redstone HUD
        btnHud = method_37063(class_4185.method_46430(
                toggleText("Redstone HUD", redstoneHud), btn -> {
                    redstoneHud = !redstoneHud;
                    // Written into the shared ModConfig instance now, but written to disk only
                    // when method_25419 calls ModConfig.save().
                    ModConfig.get().redstoneHud = redstoneHud;
                    btn.method_25355(toggleText("Redstone HUD", redstoneHud));
                }).method_46434(col2, startY + rowH * 2, 80, 20).method_46431());

        // Signal-Partikel
        btnParticles = method_37063(class_4185.method_46430(
                toggleText("Signal Partikel", signalParticles), btn -> {
                    signalParticles = !signalParticles;
                    ModConfig.get().signalParticles = signalParticles;
                    btn.method_25355(toggleText("Signal Partikel", signalParticles));
                }).method_46434(col2, startY + rowH * 3, 80, 20).method_46431());

        // WorldEdit
        btnWeMode = method_37063(class_4185.method_46430(
                toggleText("WorldEdit Modus", weMode), btn -> {
                    weMode = !weMode;
                    ModConfig.get().weMode = weMode;
                    btn.method_25355(toggleText("WorldEdit Modus", weMode));
                }).method_46434(col2, startY + rowH * 4, 80, 20).method_46431());

        // Schließen
        method_37063(class_4185.method_46430(class_2561.method_43470("§fSchließen"),
                btn -> this.method_25419())
                .method_46434(x0 + W / 2 - 60, y0 + H - 32, 120, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        // super.method_25420 is called before any fill, and super.method_25394 is called last, so
        // the widgets are drawn over the panel and labels.
        super.method_25420(ctx, mouseX, mouseY, delta);

        // Recomputed every frame with the same formula as method_25426, so the labels follow the
        // widgets when the window size changes.
        int x0 = (this.field_22789 - W) / 2;
        int y0 = (this.field_22790 - H) / 2;

        // Panel
        ctx.method_25294(x0, y0, x0 + W, y0 + H, BG_COLOR);
        // Two 3-pixel accent strips, one along the panel's top edge and one along its bottom edge.
        ctx.method_25294(x0, y0, x0 + W, y0 + 3, ACCENT);
        ctx.method_25294(x0, y0 + H - 3, x0 + W, y0 + H, ACCENT);

        // Titel
        ctx.method_27534(this.field_22793,
                class_2561.method_43470("§c⚡ §lMoamaxs Redstone"), this.field_22789 / 2, y0 + 10, TITLE_COLOR);
        ctx.method_27534(this.field_22793,
                class_2561.method_43470("§8v1.0 – Redstone Tools & Fullbright"), this.field_22789 / 2, y0 + 24, 0xFF666666);

        // Labels für Slider & Fullbright
        int col1 = x0 + 16;
        // Same row layout as method_25426. Each label sits 5 px below its row's top.
        int rowH = 30, startY = y0 + 48;
        ctx.method_27535(this.field_22793,
                class_2561.method_43470("§fFullbright"), col1, startY + 5, TEXT_COLOR);
        // Reads the slider's live value, so the percent in the label follows the drag from frame
        // to frame.
        ctx.method_27535(this.field_22793,
                class_2561.method_43470("§7Helligkeit: §c" + brightnessSlider.getCurrentValue() + "%"),
                col1, startY + rowH + 5, TEXT_COLOR);
        ctx.method_27535(this.field_22793,
                class_2561.method_43470("§fRedstone HUD"), col1, startY + rowH * 2 + 5, TEXT_COLOR);
        ctx.method_27535(this.field_22793,
                class_2561.method_43470("§fSignal Partikel"), col1, startY + rowH * 3 + 5, TEXT_COLOR);
        ctx.method_27535(this.field_22793,
                class_2561.method_43470("§fWorldEdit Modus"), col1, startY + rowH * 4 + 5, TEXT_COLOR);

        // Hinweis-Zeile
        ctx.method_25294(x0 + 8, y0 + H - 42, x0 + W - 8, y0 + H - 41, 0x66FFFFFF);
        ctx.method_27534(this.field_22793,
                class_2561.method_43470("§8[K] Menü  [F7] Fullbright"),
                this.field_22789 / 2, y0 + H - 10, 0xFF555555);

        super.method_25394(ctx, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        // Konfiguration speichern
        ModConfig cfg = ModConfig.get();
        // Every value comes from the working fields and the slider, so anything set in ModConfig
        // by other code while the screen was open is overwritten here.
        cfg.fullbright = fullbright;
        cfg.brightnessPercent = brightnessSlider.getCurrentValue();
        cfg.redstoneHud = redstoneHud;
        cfg.signalParticles = signalParticles;
        cfg.weMode = weMode;
        // Applies fullbright and brightness to FullbrightManager again, so it matches the saved
        // values even when neither control was touched.
        FullbrightManager.setEnabled(fullbright);
        FullbrightManager.setBrightnessPercent(brightnessSlider.getCurrentValue());
        // Saves before super.method_25419 closes the screen.
        ModConfig.save();
        super.method_25419();
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    private class_2561 toggleText(String label, boolean state) {
        // Uses § formatting codes: green with ▶ when on, red with ■ when off.
        String color = state ? "§a▶ " : "§c■ ";
        return class_2561.method_43470(color + label);
    }

    // Brightness Slider innere Klasse
    @Environment(EnvType.CLIENT)
    private static class BrightnessSlider extends class_357 {
        /**
         * Percent 0–100 derived from the slider's field_22753 value.
         */
        private int currentValue;

        BrightnessSlider(int x, int y, int width, int height, int initialPercent) {
            // The superclass takes the start position as a fraction, so 40 percent becomes 0.4.
            super(x, y, width, height,
                    class_2561.method_43470("Helligkeit: " + initialPercent + "%"),
                    initialPercent / 100.0);
            this.currentValue = initialPercent;
        }

        @Override
        protected void method_25346() {
            // Turns the 0–1 value into a rounded percent (0.427 gives 43), updates the label and
            // sends the value to FullbrightManager for an immediate preview.
            this.currentValue = (int) Math.round(this.field_22753 * 100);
            method_25355(class_2561.method_43470("§fHelligkeit: §c" + currentValue + "%"));
            FullbrightManager.setBrightnessPercent(currentValue);
        }

        @Override
        protected void method_25344() {
            // Same conversion as method_25346, without the label update.
            this.currentValue = (int) Math.round(this.field_22753 * 100);
            FullbrightManager.setBrightnessPercent(currentValue);
        }

        public int getCurrentValue() { return currentValue; }
    }
}
