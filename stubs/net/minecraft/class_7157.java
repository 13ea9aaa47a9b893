// Stand-in for Minecraft's CommandRegistryAccess (class_7157): the blocks are read from the registry directly.
package net.minecraft;

public class class_7157 {}
