/*
 * Holds the mod's settings in one shared instance that Gson reads from and writes to a JSON file
 * in the loader's config directory. load() swaps in the parsed instance and passes fullbright and
 * brightness to FullbrightManager; callers change fields on get() and call save() to keep them.
 */
package de.tordaria.redstone.features;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import de.tordaria.redstone.MoamaxsRedstone;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Einstellungen des Mods, als JSON in config/moamaxs_redstone.json gespeichert.
 */
public class ModConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static ModConfig instance = new ModConfig();

    /**
     * Gson fills these by field name and builds ModConfig through its no-argument constructor, so
     * a key missing from the file keeps the default set here.
     */
    public boolean fullbright = false;
    public int brightnessPercent = 100;
    public boolean redstoneHud = false;
    public boolean signalParticles = false;
    public boolean weMode = false;

    public static ModConfig get() { return instance; }

    /**
     * Keeps the defaults when the file is missing or unreadable, then hands the fullbright state to
     * FullbrightManager so a saved state is in force from the start.
     */
    public static void load() {
        Path file = file();
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                ModConfig loaded = GSON.fromJson(reader, ModConfig.class);
                // Gson gives null for an empty file, and then the current settings stay.
                if (loaded != null) instance = loaded;
            } catch (IOException | JsonParseException e) {
                MoamaxsRedstone.LOGGER.error("Konfiguration {} konnte nicht gelesen werden", file, e);
            }
        }
        // Runs whether or not a file was read, so FullbrightManager always starts from the
        // settings in force.
        FullbrightManager.setEnabled(instance.fullbright);
        FullbrightManager.setBrightnessPercent(instance.brightnessPercent);
    }

    public static void save() {
        Path file = file();
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(instance));
        } catch (IOException e) {
            MoamaxsRedstone.LOGGER.error("Konfiguration {} konnte nicht gespeichert werden", file, e);
        }
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("moamaxs_redstone.json");
    }
}
