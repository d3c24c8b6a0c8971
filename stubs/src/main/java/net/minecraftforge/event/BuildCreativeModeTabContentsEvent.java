// Stand-in for Forge's BuildCreativeModeTabContentsEvent.
package net.minecraftforge.event;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

/**
 * Entries are bare items in a list, where Forge's event keeps stacks with visibility.
 */
public class BuildCreativeModeTabContentsEvent {
    private final ResourceKey tabKey;
    private final List<Item> entries = new ArrayList<>();
    public BuildCreativeModeTabContentsEvent(ResourceKey tabKey) { this.tabKey = tabKey; }
    public ResourceKey getTabKey() { return tabKey; }
    public List<Item> getEntries() { return entries; }
    public void m_246326_(Item item) { entries.add(item); }
}
