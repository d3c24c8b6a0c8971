// Stand-in for Minecraft's Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

/**
 * m_6654_ and m_142406_ do nothing here, whereas Minecraft's Slot marks its container changed in
 * both.
 */
public class Slot {
    private final Inventory container;
    private final int slot;
    public Slot(Inventory container, int slot, int x, int y) { this.container = container; this.slot = slot; }
    public boolean m_5857_(ItemStack stack) { return true; }
    public ItemStack m_7993_() { return container.m_8020_(slot); }
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    public void m_5852_(ItemStack stack) { container.m_6836_(slot, stack); }
    public void m_6654_() { }
    public void m_142406_(Player player, ItemStack stack) { }
}
