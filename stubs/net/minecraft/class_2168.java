// Stand-in for Minecraft's ServerCommandSource (class_2168): the player running a command and its permission level.
package net.minecraft;

import java.util.function.Supplier;

public record class_2168(class_3222 player, int permissionLevel) {
    public boolean method_9259(int level) { return permissionLevel >= level; }

    /**
     * A missing player comes back as null here, where Minecraft throws.
     */
    public class_3222 method_9207() { return player; }

    /** Feedback reaches the player as a chat message. */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { player.method_7353(feedback.get(), false); }
}
