/*
 * Defines the /rwe command tree, gated by a permission check, which edits blocks in the executing
 * player's world through that player's WorldEditSession. pos1, pos2 and swap only change the
 * stored corners. clear, fill, set and replace walk the positions between the session's min and
 * max through two shared helpers. copy stores the selection's states as the session clipboard, and
 * paste writes them back at the player's current position. Handlers return the helper's block
 * count as the command result. A helper signals a missing selection or clipboard with 0 or -1.
 */
package de.tordaria.redstone.commands;

import com.mojang.brigadier.CommandDispatcher;

import de.tordaria.redstone.features.WorldEditSession;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2247;
import net.minecraft.class_2248;
import net.minecraft.class_2257;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

/**
 * Alle /rwe Subcommands.
 */
public class RedstoneCommands {

    /**
     * Upper bound used by fillSelection and replaceSelection. In replace it counts blocks
     * replaced, not positions visited.
     */
    private static final int MAX_BLOCKS = 500_000;

    // ─── Registrierung ───────────────────────────────────────────────────────

    public static void register(CommandDispatcher<class_2168> dispatcher,
                                 class_7157 registryAccess) {
        // The requires check sits on the root literal, so a source that fails method_9259(2)
        // cannot reach any subcommand.
        dispatcher.register(
        class_2170.method_9247("rwe")
                .requires(src -> src.method_9259(2))

                // ── info ──
                .then(class_2170.method_9247("info")
                        .executes(ctx -> {
                            class_3222 player = ctx.getSource().method_9207();
                            WorldEditSession s = WorldEditSession.of(player);
                            // Both corners must be set before they and getVolume are printed. info
                            // returns 1 even when there is no selection.
                            if (!s.hasSelection()) {
                                send(ctx.getSource(), "§c[WE] Keine Auswahl.");
                            } else {
                                class_2338 p1 = s.getPos1(), p2 = s.getPos2();
                                send(ctx.getSource(), String.format(
                                        "§a[WE] §b[%d,%d,%d] §8→ §b[%d,%d,%d] §f(§c%d §fBlöcke)",
                                        p1.method_10263(), p1.method_10264(), p1.method_10260(),
                                        p2.method_10263(), p2.method_10264(), p2.method_10260(), s.getVolume()));
                            }
                            return 1;
                        }))

                // ── pos1 ──
                .then(class_2170.method_9247("pos1")
                        .executes(ctx -> {
                            class_3222 player = ctx.getSource().method_9207();
                            // pos1 and pos2 take the position from method_24515 on the player. The
                            // wand instead uses the block that was attacked.
                            class_2338 pos = player.method_24515();
                            WorldEditSession.of(player).setPos1(pos);
                            send(ctx.getSource(), String.format(
                                    "§a[WE] Position 1: §b[%d, %d, %d]", pos.method_10263(), pos.method_10264(), pos.method_10260()));
                            return 1;
                        }))

                // ── pos2 ──
                .then(class_2170.method_9247("pos2")
                        .executes(ctx -> {
                            class_3222 player = ctx.getSource().method_9207();
                            class_2338 pos = player.method_24515();
                            WorldEditSession.of(player).setPos2(pos);
                            send(ctx.getSource(), String.format(
                                    "§b[WE] Position 2: §b[%d, %d, %d]", pos.method_10263(), pos.method_10264(), pos.method_10260()));
                            return 1;
                        }))

                // ── swap ──
                .then(class_2170.method_9247("swap")
                        .executes(ctx -> {
                            class_3222 player = ctx.getSource().method_9207();
                            WorldEditSession s = WorldEditSession.of(player);
                            if (!s.hasSelection()) {
                                send(ctx.getSource(), "§c[WE] Keine vollständige Auswahl.");
                                return 0;
                            }
                            // The old pos1 is held in tmp because setPos1 overwrites it before
                            // setPos2 runs.
                            class_2338 tmp = s.getPos1();
                            s.setPos1(s.getPos2());
                            s.setPos2(tmp);
                            send(ctx.getSource(), "§e[WE] Positionen getauscht.");
                            return 1;
                        }))

                // ── clear ──
                .then(class_2170.method_9247("clear")
                        .executes(ctx -> {
                            class_3222 player = ctx.getSource().method_9207();
                            // Without a selection fillSelection returns 0, so the message reports
                            // 0 blocks rather than an error.
                            int n = fillSelection(player, class_2246.field_10124.method_9564());
                            send(ctx.getSource(), "§a[WE] " + n + " Blöcke geleert.");
                            return n;
                        }))

                // ── fill <block> ──
                .then(class_2170.method_9247("fill")
                        .then(class_2170.method_9244("block",
                                        class_2257.method_9653(registryAccess))
                                .executes(ctx -> {
                                    class_3222 player = ctx.getSource().method_9207();
                                    class_2680 state = ctx.getArgument("block", class_2247.class)
                                            .method_9494();
                                    int n = fillSelection(player, state);
                                    send(ctx.getSource(), "§a[WE] " + n + " Blöcke gesetzt.");
                                    return n;
                                })))

                // ── set <block> ──
                .then(class_2170.method_9247("set")
                        .then(class_2170.method_9244("block",
                                        class_2257.method_9653(registryAccess))
                                .executes(ctx -> {
                                    // Takes the same path as fill: the parsed state goes straight
                                    // to fillSelection.
                                    class_3222 player = ctx.getSource().method_9207();
                                    class_2680 state = ctx.getArgument("block", class_2247.class)
                                            .method_9494();
                                    int n = fillSelection(player, state);
                                    send(ctx.getSource(), "§a[WE] " + n + " Blöcke gesetzt.");
                                    return n;
                                })))

                // ── replace <from> <to> ──
                .then(class_2170.method_9247("replace")
                        .then(class_2170.method_9244("from",
                                        class_2257.method_9653(registryAccess))
                                .then(class_2170.method_9244("to",
                                                class_2257.method_9653(registryAccess))
                                        .executes(ctx -> {
                                            class_3222 player = ctx.getSource().method_9207();
                                            // Only method_26204 of the from state is kept, and
                                            // replaceSelection compares it against method_26204 of
                                            // each world state. The to argument keeps its full
                                            // parsed state.
                                            class_2248 fromBlock = ctx.getArgument("from", class_2247.class)
                                                    .method_9494().method_26204();
                                            class_2680 toState = ctx.getArgument("to", class_2247.class)
                                                    .method_9494();
                                            int n = replaceSelection(player, fromBlock, toState);
                                            send(ctx.getSource(), "§a[WE] " + n + " Blöcke ersetzt.");
                                            return n;
                                        }))))

                // ── copy ──
                .then(class_2170.method_9247("copy")
                        .executes(ctx -> {
                            class_3222 player = ctx.getSource().method_9207();
                            int n = copySelection(player);
                            // A negative result marks a missing selection. The command then
                            // reports an error and returns 0.
                            if (n < 0) { send(ctx.getSource(), "§c[WE] Keine Auswahl!"); return 0; }
                            send(ctx.getSource(), "§a[WE] " + n + " Blöcke kopiert.");
                            return n;
                        }))

                // ── paste ──
                .then(class_2170.method_9247("paste")
                        .executes(ctx -> {
                            class_3222 player = ctx.getSource().method_9207();
                            int n = pasteClipboard(player);
                            // -1 comes only from a missing clipboard. Any other value is the
                            // number of blocks written.
                            if (n < 0) { send(ctx.getSource(), "§c[WE] Zwischenablage leer!"); return 0; }
                            send(ctx.getSource(), "§a[WE] " + n + " Blöcke eingefügt.");
                            return n;
                        }))
        );
    }

    // ─── Hilfsmethoden ───────────────────────────────────────────────────────

    private static void send(class_2168 src, String msg) {
        // All command feedback passes through here with the same false flag and a supplier
        // wrapping the text.
        src.method_9226(() -> class_2561.method_43470(msg), false);
    }

    /**
     * Writes state at each position from getMin to getMax until count reaches MAX_BLOCKS. For
     * example, if the range yields 600,000 positions, the first 500,000 are set, the method
     * returns 500,000 and the rest stay unchanged. Without a selection it returns 0 and writes
     * nothing.
     */
    private static int fillSelection(class_3222 player, class_2680 state) {
        WorldEditSession s = WorldEditSession.of(player);
        if (!s.hasSelection()) return 0;
        class_1937 world = player.method_37908();
        int count = 0;
        for (class_2338 pos : class_2338.method_10097(s.getMin(), s.getMax())) {
            if (count >= MAX_BLOCKS) break;
            world.method_8652(pos.method_10062(), state, 3);
            count++;
        }
        return count;
    }

    /**
     * The cap counts replacements, not positions checked. For example, if 700,000 positions are
     * scanned and 100,000 match, all of them are visited and 100,000 is returned. The loop ends
     * early only once 500,000 matches have been written.
     */
    private static int replaceSelection(class_3222 player, class_2248 from, class_2680 to) {
        WorldEditSession s = WorldEditSession.of(player);
        if (!s.hasSelection()) return 0;
        class_1937 world = player.method_37908();
        int count = 0;
        for (class_2338 pos : class_2338.method_10097(s.getMin(), s.getMax())) {
            if (count >= MAX_BLOCKS) break;
            if (world.method_8320(pos).method_26204() == from) {
                world.method_8652(pos.method_10062(), to, 3);
                count++;
            }
        }
        return count;
    }

    /**
     * Records the state at every position between min and max, keyed by pos.method_10059(min). It
     * hands a newly built map, together with min, to setClipboard on each call. The return value
     * is the map size, or -1 without a selection. No MAX_BLOCKS check applies here.
     */
    private static int copySelection(class_3222 player) {
        WorldEditSession s = WorldEditSession.of(player);
        if (!s.hasSelection()) return -1;
        class_1937 world = player.method_37908();
        class_2338 min = s.getMin();
        Map<class_2338, class_2680> clip = new HashMap<>();
        for (class_2338 pos : class_2338.method_10097(min, s.getMax())) {
            clip.put(pos.method_10059(min), world.method_8320(pos));
        }
        s.setClipboard(min, clip);
        return clip.size();
    }

    /**
     * Writes each clipboard entry at origin.method_10081(key). The origin comes from the player's
     * method_24515 at paste time, not from the min stored by copy, so the paste lands relative to
     * where the player now stands. Every entry is written and counted. The method returns -1 when
     * hasClipboard is false.
     */
    private static int pasteClipboard(class_3222 player) {
        WorldEditSession s = WorldEditSession.of(player);
        if (!s.hasClipboard()) return -1;
        class_1937 world = player.method_37908();
        class_2338 origin = player.method_24515();
        int count = 0;
        for (Map.Entry<class_2338, class_2680> e : s.getClipboardBlocks().entrySet()) {
            world.method_8652(origin.method_10081(e.getKey()), e.getValue(), 3);
            count++;
        }
        return count;
    }
}
