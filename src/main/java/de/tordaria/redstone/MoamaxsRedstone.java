package de.tordaria.redstone;

import de.tordaria.redstone.commands.RedstoneCommands;
import de.tordaria.redstone.features.ModConfig;
import de.tordaria.redstone.items.ModItems;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry point shared by both sides. Client-only setup lives in MoamaxsRedstoneClient.
 */
public class MoamaxsRedstone implements ModInitializer {

    /**
     * Used as the logger name. Changing it renames the log source.
     */
    public static final String MOD_ID = "moamaxs_redstone";
    public static final Logger   LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Config is loaded before items and commands are registered, so anything they read from
     * ModConfig is already present.
     */
    @Override
    public void onInitialize() {
        LOGGER.info("⚡ Moamaxs Redstone Mod wird geladen...");

        // Konfiguration laden
        ModConfig.load();

        // Items registrieren
        ModItems.registerItems();

        // Command-Registrierung (Fabric API)
        CommandRegistrationCallback.EVENT.register(
                (dispatcher, registryAccess, environment) ->
                RedstoneCommands.register(dispatcher, registryAccess)
        );

        LOGGER.info("⚡ Moamaxs Redstone Mod geladen!");
    }
}
