// Stand-in for Minecraft's ResourceKey: the key of a registry entry.
package net.minecraft.resources;

public record ResourceKey(ResourceLocation location) { }
