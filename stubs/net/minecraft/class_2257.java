// Stand-in for Minecraft's BlockStateArgumentType (class_2257): reads a block id with optional properties,
// e.g. minecraft:redstone_wire[power=7].
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2257 implements ArgumentType<class_2247> {
    public static class_2257 method_9653(class_7157 registryAccess) { return new class_2257(); }

    @Override
    public class_2247 parse(String text) throws CommandSyntaxException {
        int open = text.indexOf('[');
        String id = open < 0 ? text : text.substring(0, open);
        class_2248 block = class_7923.field_41175.entries.get(class_2960.method_60654(id));
        if (block == null) throw new CommandSyntaxException("Unknown block type '" + id + "'");
        Map<String, Comparable<?>> values = new LinkedHashMap<>(block.method_9564().values());
        if (open >= 0) {
            if (!text.endsWith("]")) throw new CommandSyntaxException("Expected ] after the properties of " + id);
            for (String pair : text.substring(open + 1, text.length() - 1).split(",")) {
                String[] nameValue = pair.split("=", 2);
                class_2769<?> property = block.properties.get(nameValue[0]);
                Comparable<?> value = property == null || nameValue.length < 2 ? null : property.parse(nameValue[1]);
                if (value == null) throw new CommandSyntaxException("Invalid property '" + pair + "' for block " + id);
                // A property given twice keeps its last value in this stub, whereas the game
                // rejects it as set twice.
                values.put(nameValue[0], value);
            }
        }
        return new class_2247(new class_2680(block, values));
    }
}
