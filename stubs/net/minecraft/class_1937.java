// Stand-in for Minecraft's World (class_1937): blocks kept in a map (absent = air) and the block entities of the
// blocks that have one. In singleplayer the client world and the server world share both maps, but the client's copy
// of a comparator's block entity holds no output: the game does not send it to the client.
package net.minecraft;

import java.util.Map;
import net.minecraft.client.main.Main;

public class class_1937 {
    public final boolean field_9236;
    private final Map<class_2338, class_2680> blocks;
    private final Map<class_2338, class_2586> blockEntities;

    public class_1937(boolean isClient, Map<class_2338, class_2680> blocks, Map<class_2338, class_2586> blockEntities) {
        this.field_9236 = isClient;
        this.blocks = blocks;
        this.blockEntities = blockEntities;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /** Flags (block updates, client sync) change nothing here: both sides see the same map at once. */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (state.method_26204() == class_2246.field_10124) blocks.remove(pos); else blocks.put(pos, state);
        class_2586 entity = state.method_26204().method_10123(this, pos);
        if (entity == null) blockEntities.remove(pos); else blockEntities.put(pos, entity);
        return true;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

    public class_2586 method_8321(class_2338 pos) {
        class_2586 entity = blockEntities.get(pos);
        return field_9236 && entity instanceof class_2599 ? new class_2599(0) : entity;
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        Main.print("[sound] " + sound.id() + " at " + pos);
    }

    /** The strongest weak power that a neighbour sends toward this position. */
    public int method_49804(class_2338 pos) {
        int power = 0;
        for (class_2350 direction : class_2350.values()) {
            class_2338 from = pos.method_10093(direction);
            power = Math.max(power, method_8320(from).method_26195(this, from, direction));
        }
        return power;
    }
}
