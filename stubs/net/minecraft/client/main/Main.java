// Stand-in for the Minecraft client with its integrated server: one singleplayer player in a world kept as a
// block map, played from typed lines (see README.md). After each line one client tick runs.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.class_7157;
import net.minecraft.class_7923;
import org.lwjgl.glfw.GLFW;

/**
 * Runs a whole play session from typed lines in place of opening a game window. A client player
 * and a server player share one block map, and most commands act on both. One end-of-tick event
 * follows each line, instead of the game's twenty client ticks a second.
 */
public final class Main {
    private static final Map<String, Integer> KEYS = Map.of("K", GLFW.GLFW_KEY_K, "F7", GLFW.GLFW_KEY_F7);
    private static PrintStream out = System.out;

    public static void print(String line) { out.println(line); }

    public static void run(Path gameDir, int permissionLevel, BufferedReader in, PrintStream output) throws IOException {
        out = output;
        class_2246.field_10124.method_9564(); // bootstrap: the blocks are registered before a command looks one up
        Map<class_2338, class_2680> blocks = new HashMap<>();
        Map<class_2338, class_2586> blockEntities = new HashMap<>();
        UUID uuid = UUID.randomUUID();
        class_310 client = new class_310();
        // Both worlds here share the same block and block-entity maps, so a change made on either
        // side shows on the other at once; in the game the client and server worlds are separate
        // copies kept in step over the network.
        client.field_1724 = new class_746(new class_1937(true, blocks, blockEntities), uuid);
        client.field_1690 = new class_315(gameDir);
        class_3222 player = new class_3222(new class_1937(false, blocks, blockEntities), uuid);
        class_1657[] sides = {client.field_1724, player};
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT.listeners())
            callback.register(dispatcher, new class_7157(), "integrated");
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                play(line.trim(), client, player, sides, dispatcher, permissionLevel);
            } catch (CommandSyntaxException e) {
                print("[error] " + e.getMessage());
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                print("[error] cannot read: " + line);
            }
            for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners()) listener.onEndTick(client);
        }
    }

    private static void play(String line, class_310 client, class_3222 player, class_1657[] sides,
                             CommandDispatcher<class_2168> dispatcher, int permissionLevel) throws CommandSyntaxException {
        String[] word = line.split(" +");
        if (line.startsWith("/")) {
            dispatcher.execute(line.substring(1), new class_2168(player, permissionLevel));
            return;
        }
        switch (word[0]) {
            case "key" -> {
                if (!word[1].equals("ESCAPE")) class_304.method_1420(KEYS.getOrDefault(word[1], -1));
                else if (client.field_1755 != null) client.field_1755.method_25419();
            }
            case "hold" -> {
                class_1792 item = item(word[1]);
                for (class_1657 side : sides) side.stack = new class_1799(item);
            }
            case "use" -> {
                for (class_1657 side : sides) {
                    class_1792 item = side.stack.method_7909();
                    if (item == null) continue;
                    if (word.length > 1) item.method_7884(new class_1838(side.method_37908(), side, pos(word)));
                    else item.method_7836(side.method_37908(), side, class_1268.field_5808);
                }
            }
            case "attack" -> {
                for (class_1657 side : sides) {
                    for (AttackBlockCallback listener : AttackBlockCallback.EVENT.listeners()) {
                        class_1269 result = listener.interact(side, side.method_37908(), class_1268.field_5808, pos(word), class_2350.field_11036);
                        if (result != class_1269.field_5811) break;
                    }
                }
            }
            case "sneak" -> { for (class_1657 side : sides) side.sneaking = word[1].equals("on"); }
            case "tp" -> { for (class_1657 side : sides) side.pos = pos(word); }
            case "screen" -> {
                if (client.field_1755 == null) print("[screen] none");
                else client.field_1755.method_25394(new class_332(), 0, 0, 0);
            }
            case "click" -> {
                if (client.field_1755 != null) client.field_1755.method_25402(Double.parseDouble(word[1]), Double.parseDouble(word[2]), 0);
            }
            case "tooltip" -> {
                class_1792 item = item(word[1]);
                List<class_2561> lines = new ArrayList<>(List.of(class_2561.method_43470(item.method_7876())));
                for (ItemTooltipCallback listener : ItemTooltipCallback.EVENT.listeners())
                    listener.getTooltip(new class_1799(item), null, null, lines);
                for (class_2561 tooltipLine : lines) print("[tooltip] " + tooltipLine);
            }
            case "creative" -> class_7923.field_44687.entries.forEach((id, group) -> {
                print("[group] " + id + " " + group.displayName() + " icon " + group.icon().get().method_7909().method_7876());
                // The display context is null here, whereas the game passes one when it builds a
                // creative tab's entries.
                group.entryCollector().accept(null, item -> print("[entry] " + item.method_7876()));
            });
            case "options" -> print("[options] gamma " + client.field_1690.field_1840.method_41753());
            default -> print("[error] cannot read: " + line);
        }
    }

    private static class_1792 item(String id) {
        class_1792 item = class_7923.field_41178.entries.get(class_2960.method_60654(id));
        if (item == null) throw new IllegalArgumentException(id);
        return item;
    }

    private static class_2338 pos(String[] word) {
        return new class_2338(Integer.parseInt(word[1]), Integer.parseInt(word[2]), Integer.parseInt(word[3]));
    }
}
