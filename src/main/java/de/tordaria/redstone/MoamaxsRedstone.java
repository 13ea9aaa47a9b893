/*
 * Sets up the mod at game start: it loads the config, registers the items, hooks the rwe commands
 * into the dispatcher and installs a block-attack handler. Attacking a block while holding
 * ModItems.WE_WAND stores that block as position 1 in the attacking player's WorldEditSession,
 * which is the same session the commands read.
 */
package de.tordaria.redstone;

import de.tordaria.redstone.commands.RedstoneCommands;
import de.tordaria.redstone.features.ModConfig;
import de.tordaria.redstone.features.WorldEditSession;
import de.tordaria.redstone.items.ModItems;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MoamaxsRedstone implements ModInitializer {

    public static final String MOD_ID = "moamaxs_redstone";
    /**
     * Shared logger, also written to by the client initializer.
     */
    public static final Logger   LOGGER = LoggerFactory.getLogger(MOD_ID);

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

        // WorldEdit Pos1: on both sides, so a dedicated server's commands see it too
        registerAttackEvent();

        LOGGER.info("⚡ Moamaxs Redstone Mod geladen!");
    }

    // ─── WorldEdit Pos1 via AttackBlockCallback ───────────────────────────

    private void registerAttackEvent() {
        // The handler acts only when the stack in the attacking hand is the wand. The session is
        // updated every time the callback fires, but the feedback message is sent only when
        // world.field_9236 is true.
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            class_1799 stack = player.method_5998(hand);
            if (stack.method_31574(ModItems.WE_WAND)) {
                WorldEditSession session = WorldEditSession.of(player);
                session.setPos1(pos);
                if (world.field_9236) {
                    player.method_7353(
                            class_2561.method_43470(String.format("§a[WE] §fPosition 1 gesetzt: §b[%d, %d, %d]",
                                    pos.method_10263(), pos.method_10264(), pos.method_10260())),
                            true
                    );
                }
                // For the wand the callback returns field_5812. Every other item gets field_5811
                // below.
                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        });
    }
}
