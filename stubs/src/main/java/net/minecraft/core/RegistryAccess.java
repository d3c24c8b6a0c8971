// Stand-in for Minecraft's RegistryAccess: handed to recipes, unused by them here.
package net.minecraft.core;

public interface RegistryAccess { }
