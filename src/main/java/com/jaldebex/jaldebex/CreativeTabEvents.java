/*
 * Adds the auto crafting table item to one creative tab while tab contents are built. The handler
 * listens on the mod event bus and picks the tab by comparing the event's key with
 * CreativeModeTabs.f_256791_.
 */
package com.jaldebex.jaldebex;

import com.jaldebex.jaldebex.registry.ModBlocks;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jaldebex", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CreativeTabEvents {

    @SubscribeEvent
    public static void onBuildCreativeTabContents(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256791_) {
            event.m_246326_(ModBlocks.AUTO_CRAFTING_TABLE_ITEM.get());
        }
    }
}
