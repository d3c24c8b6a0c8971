// Stand-in for Minecraft's CraftingRecipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Declares only matching and assembling, of the many methods Minecraft's recipes have.
 */
public interface CraftingRecipe {
    boolean m_5818_(TransientCraftingContainer grid, Level level);
    ItemStack m_5874_(TransientCraftingContainer grid, RegistryAccess registryAccess);

    default NonNullList<ItemStack> m_7457_(TransientCraftingContainer grid) {
        NonNullList<ItemStack> remainders = NonNullList.m_122780_(grid.m_6643_(), ItemStack.f_41583_);
        for (int i = 0; i < remainders.size(); i++) { remainders.set(i, grid.m_8020_(i).getCraftingRemainingItem()); }
        return remainders;
    }
}
