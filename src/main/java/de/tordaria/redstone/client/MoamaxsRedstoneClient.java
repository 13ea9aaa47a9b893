/*
 * Starts the client side: it registers the key bindings, a per-tick handler that reacts to them,
 * and item tooltips for the mod's four tools. On each tick the handler may open
 * RedstoneMenuScreen, or flip fullbright and store the new state through ModConfig. It then
 * reapplies gamma through GammaApplier on every tick. Tooltips add usage lines to whichever of the
 * mod's items is being shown.
 */
package de.tordaria.redstone.client;

import de.tordaria.redstone.MoamaxsRedstone;
import de.tordaria.redstone.features.FullbrightManager;
import de.tordaria.redstone.features.ModConfig;
import de.tordaria.redstone.gui.RedstoneMenuScreen;
import de.tordaria.redstone.items.ModItems;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public class MoamaxsRedstoneClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        MoamaxsRedstone.LOGGER.info("⚡ Moamaxs Redstone Client geladen");

        // This must run first, because the tick handler dereferences KeyBindings.OPEN_MENU and
        // TOGGLE_FULLBRIGHT, which are null until this call.
        KeyBindings.register();
        registerTickEvents();
        registerTooltips();
    }

    // ─── Client-Tick (Keybinds) ──────────────────────────────────────────────

    private void registerTickEvents() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Menü öffnen
            while (KeyBindings.OPEN_MENU.method_1436()) {
                // A screen opens only while field_1755 is null; presses made while it is non-null
                // do nothing.
                if (client.field_1755 == null) {
                    client.method_1507(new RedstoneMenuScreen());
                }
            }

            // Fullbright toggeln
            while (KeyBindings.TOGGLE_FULLBRIGHT.method_1436()) {
                FullbrightManager.toggle();
                // The config takes its value from isEnabled() after the toggle instead of flipping
                // its own copy, so the two cannot disagree. Each press also calls
                // ModConfig.save().
                ModConfig.get().fullbright = FullbrightManager.isEnabled();
                ModConfig.save();

                // Without field_1724 only the message is skipped; the toggle and the save above
                // have already happened.
                if (client.field_1724 != null) {
                    String msg = FullbrightManager.isEnabled()
                            ? "§a⚡ Fullbright aktiviert"
                            : "§c⚡ Fullbright deaktiviert";
                    client.field_1724.method_7353(class_2561.method_43470(msg), true);
                }
            }

            // Gamma an Fullbright angleichen (GameRendererMixin)
            ((GammaApplier) client.field_1690).moamaxs_applyGamma();
        });
    }

    // ─── Item-Tooltips ───────────────────────────────────────────────────────

    private void registerTooltips() {
        ItemTooltipCallback.EVENT.register((stack, tooltipContext, tooltipType, lines) -> {
            // Because of the else-if chain a stack gets at most one set of hint lines. List.add
            // appends them after any lines already present.
            if (stack.method_31574(ModItems.WE_WAND)) {
                lines.add(class_2561.method_43470("§8Linksklick §7= Pos 1 setzen"));
                lines.add(class_2561.method_43470("§8Rechtsklick §7= Pos 2 setzen"));
                lines.add(class_2561.method_43470("§8Shift + Rechtsklick §7= Auswahl löschen"));
                lines.add(class_2561.method_43470("§8/rwe §7für WorldEdit-Befehle"));
            } else if (stack.method_31574(ModItems.REDSTONE_WAND)) {
                lines.add(class_2561.method_43470("§8Rechtsklick §7= Redstone-Info anzeigen"));
            } else if (stack.method_31574(ModItems.SIGNAL_ANALYZER)) {
                lines.add(class_2561.method_43470("§8Rechtsklick §7= 3×3×3 Signalscan"));
            } else if (stack.method_31574(ModItems.WIRE_CUTTER)) {
                lines.add(class_2561.method_43470("§8Rechtsklick §7= Redstone-Komponente entfernen"));
            }
        });
    }
}
