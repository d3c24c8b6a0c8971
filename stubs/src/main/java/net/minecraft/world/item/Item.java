// Stand-in for Minecraft's Item: every item stacks to 64; its name is its registry path.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    final Item craftingRemainder;
    public Item(Properties properties) { craftingRemainder = properties.craftingRemainder; }
    @Override public Item m_5456_() { return this; }
    @Override public String toString() { return ForgeRegistries.ITEMS.getKey(this).m_135815_(); }

    public static class Properties {
        private Item craftingRemainder;
        public Properties m_41495_(Item remainder) { craftingRemainder = remainder; return this; }
    }
}
