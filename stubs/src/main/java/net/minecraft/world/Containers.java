// Stand-in for Minecraft's Containers.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    /**
     * Records the whole stack; Minecraft spawns it as item entities.
     */
    public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) {
        level.drops.add(stack.m_41620_(stack.m_41613_()));
    }
}
