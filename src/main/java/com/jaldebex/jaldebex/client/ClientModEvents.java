/*
 * Runs only on the client and listens on the mod bus. At client setup it queues work for the main
 * thread that binds the auto crafting table menu type to AutoCraftingTableScreen's constructor, so
 * that opening that menu on the client builds that screen.
 */
package com.jaldebex.jaldebex.client;

import com.jaldebex.jaldebex.registry.ModMenus;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "jaldebex", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenus.AUTO_CRAFTING_TABLE.get(), AutoCraftingTableScreen::new));
    }
}
