/*
 * Runs the whole game through Launcher for each scenario, feeding typed lines in as its input and
 * checking the printed output and, for settings, the saved JSON file. Each play call is a new
 * launch with fresh game state, but calls within one test share the temporary game directory. So
 * an options.txt written beforehand and a config saved by an earlier call carry over. Helpers
 * build the input lines, and assertSays checks that the expected texts appear in order.
 */
package de.tordaria.redstone;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.loader.impl.launch.Launcher;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts the game with the mod, as the launcher does, and reads what it prints. */
class MoamaxsRedstoneTest {
    /**
     * JUnit makes a new empty directory for each test, and it serves as the game directory that
     * holds options.txt and config/moamaxs_redstone.json.
     */
    @TempDir Path dir;

    /**
     * Joins the lines with newlines into the game's input and returns everything the game printed,
     * decoded as UTF-8, once launch returns; the stream flushes automatically so nothing stays
     * buffered.
     */
    String play(int permissionLevel, boolean dedicatedServer, String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Launcher.launch(dir, permissionLevel, dedicatedServer, new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(out, true, UTF_8));
        return out.toString(UTF_8);
    }

    /**
     * Runs as a client at permission level 4, which is enough for /rwe;
     * refusedBelowPermissionLevelTwo shows that level 1 is refused.
     */
    String play(String... lines) throws Exception { return play(4, false, lines); }

    /** Lines that put the block at x y z through /rwe, leaving the player and the selection there. */
    static List<String> place(String block, int x, int y, int z) {
        // Setting both corners where the player stands selects a single block, so set fills only x
        // y z, and the player and the selection stay there for the lines that follow.
        return List.of("tp " + x + " " + y + " " + z, "/rwe pos1", "/rwe pos2", "/rwe set " + block);
    }

    static String[] lines(List<String> before, String... after) {
        List<String> all = new ArrayList<>(before);
        all.addAll(List.of(after));
        return all.toArray(String[]::new);
    }

    /** The texts stand in the output in this order. */
    static void assertSays(String output, String... texts) {
        // Each search starts just past the previous match, so the texts must appear in the given
        // order and a text listed twice needs two occurrences; a failure puts the whole output in
        // the message.
        int at = 0;
        for (String text : texts) {
            int found = output.indexOf(text, at);
            assertTrue(found >= 0, "expected \"" + text + "\" after position " + at + " in:\n" + output);
            at = found + text.length();
        }
    }

    /**
     * Throws when no config has been saved yet, so changesReachTheConfigFileOnlyOnClose uses
     * Files.exists to check that the file is absent.
     */
    String config() throws Exception { return Files.readString(dir.resolve("config/moamaxs_redstone.json")); }

    @Test
    void loadingRunsTheMainAndTheClientEntryPoint() throws Exception {
        // The /rwe reply needs the main entry point and the F7 reply needs the client one; [0, 64,
        // 0] is where the player starts.
        assertSays(play("/rwe pos1", "key F7"), "[chat] §a[WE] Position 1: §b[0, 64, 0]", "[action bar] §a⚡ Fullbright aktiviert");
    }

    @Nested
    class Menu {
        @Test
        void opensOnKTogglesAtOnceAndSavesOnClose() throws Exception {
            Files.writeString(dir.resolve("options.txt"), "gamma:0.8");
            // options.txt sets gamma to 0.8, yet the options line right after the first click
            // already prints 15.0, so the toggle takes effect while the menu is open; the three
            // lower clicks turn on the other switches, and ESCAPE saves them.
            String output = play("key K", "click 330 104", "options", "key K", "screen", "click 330 164", "click 330 194", "click 330 224", "key ESCAPE", "screen");
            assertSays(output, "[options] gamma 15.0", "[text] §a▶ Fullbright centred at 330,104", "[screen] none");
            assertSays(config(), "\"fullbright\": true", "\"redstoneHud\": true", "\"signalParticles\": true", "\"weMode\": true");
        }

        @Test
        void changesReachTheConfigFileOnlyOnClose() throws Exception {
            // Nothing presses ESCAPE here, so no config file exists afterwards even though two
            // settings changed.
            play("key K", "click 330 164", "click 240 138");
            assertFalse(Files.exists(dir.resolve("config/moamaxs_redstone.json")));
            // A new launch starts from the defaults again; the click at 240,138 sets the
            // brightness to 50, and ESCAPE writes it.
            play("key K", "click 240 138", "key ESCAPE");
            assertSays(config(), "\"brightnessPercent\": 50");
        }
    }

    @Test
    void fullbrightFollowsTheBrightnessAndGivesThePlayersGammaBack() throws Exception {
        Files.writeString(dir.resolve("options.txt"), "gamma:0.8");
        // Traced: options.txt gives gamma 0.8, F7 raises it to 15.0, a brightness of 50% halves
        // that to 7.5, and turning fullbright off gives back the player's 0.8.
        assertSays(play("options", "key F7", "options", "key K", "click 240 138", "options", "key ESCAPE", "key F7", "options"),
                "[options] gamma 0.8", "[options] gamma 15.0", "[options] gamma 7.5", "Fullbright deaktiviert", "[options] gamma 0.8");
        assertSays(config(), "\"fullbright\": false", "\"brightnessPercent\": 50");
    }

    @Test
    void tooltipsAddTheirLinesToTheFourItems() throws Exception {
        assertSays(play("tooltip moamaxs_redstone:we_wand", "tooltip moamaxs_redstone:redstone_wand",
                        "tooltip moamaxs_redstone:signal_analyzer", "tooltip moamaxs_redstone:wire_cutter"),
                "[tooltip] item.moamaxs_redstone.we_wand", "Linksklick §7= Pos 1 setzen", "/rwe §7für WorldEdit-Befehle",
                "[tooltip] item.moamaxs_redstone.redstone_wand", "Redstone-Info anzeigen",
                "[tooltip] item.moamaxs_redstone.signal_analyzer", "3×3×3 Signalscan",
                "[tooltip] item.moamaxs_redstone.wire_cutter", "Redstone-Komponente entfernen");
    }

    @Test
    void worldEditWandSetsShowsAndClearsTheSelectionButKeepsTheClipboard() throws Exception {
        // A left-click sets Pos 1 to [0,64,0] and a right-click sets Pos 2 to [2,65,1], a 3×2×2
        // box of 12 blocks. The sneaking use clears the selection, so the next plain use reports
        // it incomplete, yet paste still places the 12 copied blocks.
        assertSays(play("hold moamaxs_redstone:we_wand", "attack 0 64 0", "use 2 65 1", "use", "/rwe copy",
                        "sneak on", "use", "sneak off", "use", "/rwe paste"),
                "[action bar] §a[WE] §fPosition 1 gesetzt: §b[0, 64, 0]", "Position 2 gesetzt: §b[2, 65, 1]",
                "[chat] §a[WE] Auswahl: §b[0,64,0] §8→ §b[2,65,1] §f(§c12 §fBlöcke)", "12 Blöcke kopiert",
                "[action bar] §e[WE] Auswahl gelöscht.", "Keine vollständige Auswahl", "12 Blöcke eingefügt");
        // A dedicated server calls no client entry point; its commands still see the Pos 1 of a left-click.
        assertSays(play(4, true, "hold moamaxs_redstone:we_wand", "attack 0 64 0", "use 2 65 1", "/rwe info"), "§b[0,64,0] §8→ §b[2,65,1]");
    }

    @Test
    void redstoneWandShowsWirePowerAndComparatorOutput() throws Exception {
        List<String> world = new ArrayList<>(place("minecraft:redstone_wire[power=7]", 0, 64, 0));
        world.addAll(place("minecraft:redstone_block", 5, 64, 0));
        world.addAll(place("minecraft:comparator", 6, 64, 0));
        world.addAll(place("minecraft:redstone_torch", 0, 64, 3));
        // The wire keeps the power 7 it was placed with, while the comparator beside the redstone
        // block at 5 64 0 and the lit torch both give 15.
        assertSays(play(lines(world, "hold moamaxs_redstone:redstone_wand", "use 0 64 0", "use 6 64 0", "use 0 64 3")),
                "§fDraht Signalstärke: §c7/15", "Block: §7block.minecraft.redstone_wire",
                "§fEmpfangene Kraft:          §c15", "Komparator Output: §c15", "Block: §7block.minecraft.comparator",
                "§fAbgegebene Kraft (schwach): §c15", "§fAbgegebene Kraft (stark):  §c15", "Block: §7block.minecraft.redstone_torch");
    }

    @Nested
    class SignalAnalyzer {
        @Test
        void listsThePoweredPositionsAroundTheBlock() throws Exception {
            List<String> world = new ArrayList<>(place("minecraft:lever[powered=true]", 1, 64, 1));
            world.addAll(place("minecraft:lever", 0, 64, 1));
            world.addAll(place("minecraft:redstone_block", -2, 64, 0));
            world.addAll(place("minecraft:comparator", -1, 64, 0));
            // The scan around 0 64 0 reaches x from -1 to 1, which leaves the redstone block at -2
            // outside it. The unpowered lever adds nothing, so the powered lever and the
            // comparator make 2 sources.
            assertSays(play(lines(world, "hold moamaxs_redstone:signal_analyzer", "use 0 64 0")),
                    "§8[-1,64,0] §fcomparator §c15", "§8[1,64,1] §flever §c15", "§8Gesamt: §c2 §8Quellen");
        }

        @Test
        void saysSoWhenNothingIsPowered() throws Exception {
            assertSays(play("hold moamaxs_redstone:signal_analyzer", "use 0 64 0"), "Keine aktiven Redstone-Quellen gefunden.");
        }
    }

    @Test
    void wireCutterRemovesComponentsAndLeavesOtherBlocks() throws Exception {
        List<String> world = new ArrayList<>(place("minecraft:redstone_wire", 0, 64, 0));
        world.addAll(place("minecraft:stone", 1, 64, 0));
        // The first use removes and drops the wire. The second use hits the now empty spot and the
        // third hits the stone, and both are refused. The wand then shows that the stone is still
        // in place.
        assertSays(play(lines(world, "hold moamaxs_redstone:wire_cutter", "use 0 64 0", "use 0 64 0", "use 1 64 0",
                        "hold moamaxs_redstone:redstone_wand", "use 1 64 0")),
                "[action bar] §e✂ §fRedstone-Komponente entfernt!", "[drop] minecraft:redstone_wire at 0, 64, 0",
                "[sound] entity.item.pickup at 0, 64, 0", "Kein Redstone-Block!", "Kein Redstone-Block!", "block.minecraft.stone");
    }

    @Nested
    class Commands {
        @Test
        void infoPosAndSwap() throws Exception {
            // Before any position is set, info and swap both refuse. Pos 1 [1,2,3] and Pos 2
            // [4,5,6] span 4×4×4 = 64 blocks, and after swap, info shows the corners reversed.
            assertSays(play("/rwe info", "/rwe swap", "tp 1 2 3", "/rwe pos1", "tp 4 5 6", "/rwe pos2", "/rwe info", "/rwe swap", "/rwe info"),
                    "§c[WE] Keine Auswahl.", "§c[WE] Keine vollständige Auswahl.", "Position 1: §b[1, 2, 3]", "Position 2: §b[4, 5, 6]",
                    "§b[1,2,3] §8→ §b[4,5,6] §f(§c64 §fBlöcke)", "Positionen getauscht.", "§b[4,5,6] §8→ §b[1,2,3]");
        }

        @Test
        void refusedBelowPermissionLevelTwo() throws Exception {
            String output = play(1, false, "/rwe pos1");
            assertSays(output, "[error] Unknown or incomplete command");
            assertFalse(output.contains("Position 1"));
        }

        @Test
        void fillSetReplaceAndClearCountTheirBlocks() throws Exception {
            // Traced: the corners [0,64,0] and [1,64,1] give 4 blocks for fill, and moving Pos 1
            // to [1,64,1] leaves 1 for set. Back at [0,64,0], replace matches all 4 wires whatever
            // their power and the second replace finds none. Clear then empties 4, and replacing
            // air counts those 4 again.
            assertSays(play("/rwe pos1", "tp 1 64 1", "/rwe pos2", "/rwe fill minecraft:redstone_wire[power=3]",
                            "/rwe pos1", "/rwe set minecraft:redstone_wire[power=9]", "tp 0 64 0", "/rwe pos1",
                            "/rwe replace minecraft:redstone_wire minecraft:stone", "/rwe replace minecraft:redstone_wire minecraft:tnt",
                            "/rwe clear", "/rwe replace minecraft:air minecraft:stone"),
                    "§a[WE] 4 Blöcke gesetzt.", "§a[WE] 1 Blöcke gesetzt.", "§a[WE] 4 Blöcke ersetzt.", "§a[WE] 0 Blöcke ersetzt.",
                    "§a[WE] 4 Blöcke geleert.", "§a[WE] 4 Blöcke ersetzt.");
        }

        @Test
        void aBadBlockIsAnErrorAndChangesNothing() throws Exception {
            // Neither bad block changes the one-block selection, so replacing air there still
            // counts 1.
            String output = play("/rwe pos1", "/rwe pos2", "/rwe set minecraft:nope", "/rwe set minecraft:redstone_wire[power=16]",
                    "/rwe replace minecraft:air minecraft:stone");
            assertSays(output, "[error] Unknown block type 'minecraft:nope'", "[error] Invalid property 'power=16'", "§a[WE] 1 Blöcke ersetzt.");
        }

        @Test
        void copyAndPasteKeepTheLayoutAnchoredAtThePlayer() throws Exception {
            List<String> world = new ArrayList<>(place("minecraft:tnt", 1, 64, 0));
            // Pos 1 at [0,64,0] and the Pos 2 that place left at [1,64,0] copy 2 blocks. Pasted
            // from [10,70,10], the tnt lands at [11,70,10] and the air at [10,70,10], which the
            // cutter refuses.
            assertSays(play(lines(world, "tp 0 64 0", "/rwe pos1", "/rwe copy", "tp 10 70 10", "/rwe paste",
                            "hold moamaxs_redstone:wire_cutter", "use 11 70 10", "use 10 70 10")),
                    "§a[WE] 2 Blöcke kopiert.", "§a[WE] 2 Blöcke eingefügt.",
                    "[drop] minecraft:tnt at 11, 70, 10", "Kein Redstone-Block!");
        }

        @Test
        void copyWithoutSelectionAndPasteWithEmptyClipboard() throws Exception {
            assertSays(play("/rwe paste", "/rwe copy"), "§c[WE] Zwischenablage leer!", "§c[WE] Keine Auswahl!");
        }
    }

    @Nested
    class Config {
        @Test
        void defaultsWithoutAFile() throws Exception {
            assertSays(play("key K", "screen"), "[text] §7Helligkeit: §c100%", "§c■ Fullbright", "§c■ Redstone HUD");
        }

        @Test
        void savedValuesAreBackAfterARestart() throws Exception {
            // The first launch turns fullbright on. In the second launch, the first options line
            // still shows the default 0.5 and the next line shows the 15.0 of the restored
            // fullbright.
            play("key F7");
            assertSays(play("options", "options", "key K", "screen"), "[options] gamma 0.5", "[options] gamma 15.0", "§a▶ Fullbright");
        }
    }

    @Test
    void creativeTabHoldsTheFourItemsInOrder() throws Exception {
        // The group's icon is the redstone wand, and its entries must follow in this order.
        assertSays(play("creative"), "[group] moamaxs_redstone:main §c⚡ Moamaxs Redstone icon item.moamaxs_redstone.redstone_wand",
                "[entry] item.moamaxs_redstone.redstone_wand", "[entry] item.moamaxs_redstone.signal_analyzer",
                "[entry] item.moamaxs_redstone.we_wand", "[entry] item.moamaxs_redstone.wire_cutter");
    }
}
