// Stand-in for Minecraft's ItemStack; no stack carries a tag here.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The empty stack holds a null item and count 0, where Minecraft's empty stack holds air.
 */
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public Item m_41720_() { return m_41619_() ? null : item; } // null where the game gives air
    public int m_41613_() { return count; }
    public int m_41741_() { return 64; }
    public void m_41769_(int amount) { count += amount; }
    public void m_41774_(int amount) { count -= amount; }
    public CompoundTag m_41783_() { return null; }
    public ItemStack m_41777_() { return m_255036_(count); }
    public ItemStack m_255036_(int count) { return m_41619_() ? f_41583_ : new ItemStack(item, count); }

    public ItemStack m_41620_(int amount) {
        ItemStack split = m_255036_(Math.min(amount, count));
        count -= split.count;
        return split;
    }

    public ItemStack getCraftingRemainingItem() {
        return m_41619_() || item.craftingRemainder == null ? f_41583_ : new ItemStack(item.craftingRemainder);
    }

    public CompoundTag m_41739_(CompoundTag nbt) {
        nbt.m_128359_("id", ForgeRegistries.ITEMS.getKey(item).toString());
        nbt.m_128405_("Count", count);
        return nbt;
    }

    public static ItemStack m_41712_(CompoundTag nbt) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.m_128461_("id"))), nbt.m_128451_("Count"));
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); }
    public static boolean m_41728_(ItemStack a, ItemStack b) { return a.m_41619_() ? b.m_41619_() : a.count == b.count && m_150942_(a, b); }
    @Override public String toString() { return count + " " + item; }
}
