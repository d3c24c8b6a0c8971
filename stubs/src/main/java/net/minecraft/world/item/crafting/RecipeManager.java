// Stand-in for Minecraft's RecipeManager.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.level.Level;

/**
 * The type argument is ignored here, whereas Minecraft looks only among recipes of that type.
 */
public class RecipeManager {
    private final List<CraftingRecipe> recipes = new ArrayList<>();
    public void m_44024_(Collection<? extends CraftingRecipe> newRecipes) { recipes.clear(); recipes.addAll(newRecipes); }
    @SuppressWarnings("unchecked")
    public <T> Optional<T> m_44015_(RecipeType<T> type, TransientCraftingContainer grid, Level level) {
        return recipes.stream().filter(recipe -> recipe.m_5818_(grid, level)).findFirst().map(recipe -> (T) recipe);
    }
}
