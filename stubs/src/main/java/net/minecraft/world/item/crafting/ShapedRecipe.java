// Stand-in for Minecraft's ShapedRecipe: each grid slot holds the pattern's item there, or is empty.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

/**
 * Patterns are never shifted or mirrored here, unlike Minecraft, which tries every offset and the
 * mirror.
 */
public record ShapedRecipe(ItemStack result, Item... pattern) implements CraftingRecipe {
    @Override
    public boolean m_5818_(TransientCraftingContainer grid, Level level) {
        for (int i = 0; i < grid.m_6643_(); i++) {
            if (grid.m_8020_(i).m_41720_() != (i < pattern.length ? pattern[i] : null)) return false;
        }
        return true;
    }

    @Override public ItemStack m_5874_(TransientCraftingContainer grid, RegistryAccess registryAccess) { return result.m_41777_(); }
}
