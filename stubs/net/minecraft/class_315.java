// Stand-in for Minecraft's GameOptions (class_315): the gamma option, loaded from options.txt in the game
// directory ("gamma:<value>"; 0.5 without it).
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class class_315 {
    public final class_7172<Double> field_1840 = new class_7172<>(0.5);
    private final Path file;

    public class_315(Path gameDir) {
        file = gameDir.resolve("options.txt");
        load();
    }

    public void load() {
        try {
            if (!Files.exists(file)) return;
            for (String line : Files.readAllLines(file))
                if (line.startsWith("gamma:")) field_1840.method_41748(Double.parseDouble(line.substring(6)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
