/*
 * Holds one selection and one clipboard per player in a static map keyed by the UUID from
 * player.method_5667(). of() creates a session on first use and returns the same one afterwards,
 * until removeSession drops it. The selection is two corner positions, and volume, min and max are
 * derived from them only once both are set. The clipboard holds an origin and its own copy of a
 * position-to-state map.
 */
package de.tordaria.redstone.features;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * Verwaltet WorldEdit-ähnliche Auswahl-Sessions pro Spieler.
 */
public class WorldEditSession {

    /**
     * An entry stays in this map until removeSession is called with the same UUID.
     */
    private static final Map<UUID, WorldEditSession> SESSIONS = new HashMap<>();

    private class_2338 pos1 = null;
    private class_2338 pos2 = null;

    // Clipboard
    private class_2338 clipboardOrigin = null;
    private Map<class_2338, class_2680> clipboardBlocks = null;

    public static WorldEditSession of(class_1657 player) {
        return SESSIONS.computeIfAbsent(player.method_5667(), id -> new WorldEditSession());
    }

    public void setPos1(class_2338 pos) { this.pos1 = pos.method_10062(); }
    public void setPos2(class_2338 pos) { this.pos2 = pos.method_10062(); }
    public class_2338 getPos1() { return pos1; }
    public class_2338 getPos2() { return pos2; }
    public boolean hasSelection() { return pos1 != null && pos2 != null; }
    public void clear() { pos1 = null; pos2 = null; }

    /** Anzahl der Blöcke in der Auswahl. */
    public int getVolume() {
        if (!hasSelection()) return 0;
        // Each axis counts both corners inclusively. Corners (0,0,0) and (2,0,1) give 3×1×2 = 6
        // blocks.
        int xs = Math.abs(pos2.method_10263() - pos1.method_10263()) + 1;
        int ys = Math.abs(pos2.method_10264() - pos1.method_10264()) + 1;
        int zs = Math.abs(pos2.method_10260() - pos1.method_10260()) + 1;
        return xs * ys * zs;
    }

    public class_2338 getMin() {
        // Without both corners this returns the constant class_2338.field_10980 rather than null,
        // and getMax does the same, so a caller cannot tell an empty selection from one at that
        // constant.
        if (!hasSelection()) return class_2338.field_10980;
        return new class_2338(Math.min(pos1.method_10263(), pos2.method_10263()),
                Math.min(pos1.method_10264(), pos2.method_10264()),
                Math.min(pos1.method_10260(), pos2.method_10260()));
    }
    public class_2338 getMax() {
        if (!hasSelection()) return class_2338.field_10980;
        return new class_2338(Math.max(pos1.method_10263(), pos2.method_10263()),
                Math.max(pos1.method_10264(), pos2.method_10264()),
                Math.max(pos1.method_10260(), pos2.method_10260()));
    }

    // --- Clipboard -----------------------------------------------------------

    public void setClipboard(class_2338 origin, Map<class_2338, class_2680> blocks) {
        this.clipboardOrigin = origin.method_10062();
        // The map is copied, so later changes to the caller's map do not reach the clipboard.
        // getClipboardBlocks hands out this copy itself, not a new one.
        this.clipboardBlocks = new HashMap<>(blocks);
    }
    public boolean hasClipboard() { return clipboardBlocks != null; }
    public class_2338 getClipboardOrigin() { return clipboardOrigin; }
    public Map<class_2338, class_2680> getClipboardBlocks() { return clipboardBlocks; }

    public static void removeSession(UUID uuid) {
        SESSIONS.remove(uuid);
    }
}
