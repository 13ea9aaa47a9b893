// Stand-in for Minecraft's DrawContext (class_332): prints each fill and text it is asked to draw.
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_332 {
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        Main.print(String.format("[fill] %d,%d to %d,%d #%08X", x1, y1, x2, y2, color));
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        Main.print("[text] " + text + " centred at " + centerX + "," + y);
    }

    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        Main.print("[text] " + text + " at " + x + "," + y);
    }
}
