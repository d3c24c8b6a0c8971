/*
 * Forge builds this class for the mod id jaldebex. The constructor takes the mod event bus and
 * passes it to the block, block entity and menu registration classes, in that order.
 */
package com.jaldebex.jaldebex;

import com.jaldebex.jaldebex.registry.ModBlockEntities;
import com.jaldebex.jaldebex.registry.ModBlocks;
import com.jaldebex.jaldebex.registry.ModMenus;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("jaldebex")
public class Jaldebex {

    public Jaldebex() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.register(bus);
        ModBlockEntities.register(bus);
        ModMenus.register(bus);
    }
}
