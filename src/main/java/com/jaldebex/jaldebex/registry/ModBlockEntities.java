/*
 * Declares the block entity type for the auto crafting table in a deferred register under the
 * "jaldebex" namespace. register must be called with the mod event bus during setup for the entry
 * to exist. The type builds AutoCraftingTableBlockEntity through its constructor and is tied to
 * the block held in ModBlocks.
 */
package com.jaldebex.jaldebex.registry;

import com.jaldebex.jaldebex.world.blockentity.AutoCraftingTableBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "jaldebex");

    /**
     * The supplier calls ModBlocks.AUTO_CRAFTING_TABLE.get(), so it depends on that block already
     * being registered when block entity types are created.
     */
    public static final RegistryObject<BlockEntityType<AutoCraftingTableBlockEntity>> AUTO_CRAFTING_TABLE =
            BLOCK_ENTITIES.register("auto_crafting_table",
                    () -> BlockEntityType.Builder.m_155273_(
                            AutoCraftingTableBlockEntity::new,
                            ModBlocks.AUTO_CRAFTING_TABLE.get()
                    ).m_58966_(null)
            );

    public static void register(IEventBus bus) {
        BLOCK_ENTITIES.register(bus);
    }
}
