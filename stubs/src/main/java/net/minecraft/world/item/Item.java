// Stand-in for Minecraft's Item: every item stacks to 64; its name is its registry path.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    final Item craftingRemainder;
    public Item(Properties properties) { craftingRemainder = properties.craftingRemainder; }
    @Override public String toString() { return ForgeRegistries.ITEMS.getKey(this).m_135815_(); }

    public static class Properties {
        private Item craftingRemainder;
        public Properties m_41495_(Item remainder) { craftingRemainder = remainder; return this; }
    }
}
