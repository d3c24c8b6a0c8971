/*
 * Declares the auto crafting table block and its item in two deferred registers under the
 * "jaldebex" namespace. The block is an AutoCraftingTableBlock built from a property chain that
 * includes the values 2.5 and 6.0. The item is a plain BlockItem for that block. register attaches
 * both registers to the given bus.
 */
package com.jaldebex.jaldebex.registry;

import com.jaldebex.jaldebex.world.block.AutoCraftingTableBlock;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "jaldebex");

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "jaldebex");

    public static final RegistryObject<Block> AUTO_CRAFTING_TABLE =
            BLOCKS.register("auto_crafting_table",
                    () -> new AutoCraftingTableBlock(
                            BlockBehaviour.Properties.m_284310_()
                                    .m_284180_(MapColor.f_283906_)
                                    .m_60913_(2.5F, 6.0F)
                                    .m_60999_()
                    )
            );

    /**
     * Uses the same path as the block but in the item registry, so the names don't clash. The
     * supplier calls AUTO_CRAFTING_TABLE.get(), which relies on blocks being registered before
     * items.
     */
    public static final RegistryObject<Item> AUTO_CRAFTING_TABLE_ITEM =
            ITEMS.register("auto_crafting_table",
                    () -> new BlockItem(AUTO_CRAFTING_TABLE.get(), new Item.Properties())
            );

    /**
     * Both registers have to be attached; without ITEMS, AUTO_CRAFTING_TABLE_ITEM would have no
     * value for CreativeTabEvents to add.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
        ITEMS.register(bus);
    }
}
