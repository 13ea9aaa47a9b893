/*
 * Declares the mod's two client key bindings, K to open the menu and F7 to toggle fullbright, both
 * under one category name. register() fills the static fields, which stay null until it runs, so
 * it must come before any tick code that reads them.
 */
package de.tordaria.redstone.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class KeyBindings {

    public static final String CATEGORY = "Moamaxs Redstone";

    public static class_304 OPEN_MENU;
    public static class_304 TOGGLE_FULLBRIGHT;

    public static void register() {
        OPEN_MENU = KeyBindingHelper.registerKeyBinding(new class_304(
                "Open Menu",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_K,
                CATEGORY
        ));

        TOGGLE_FULLBRIGHT = KeyBindingHelper.registerKeyBinding(new class_304(
                "Toggle Fullbright",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_F7,
                CATEGORY
        ));
    }
}
