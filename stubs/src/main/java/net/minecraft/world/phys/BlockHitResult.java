// Stand-in for Minecraft's BlockHitResult: where a player's use hit; nothing reads it here.
package net.minecraft.world.phys;

public class BlockHitResult { }
