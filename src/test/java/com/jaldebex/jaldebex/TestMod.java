package com.jaldebex.jaldebex;

import com.jaldebex.jaldebex.registry.ModBlocks;
import com.jaldebex.jaldebex.world.blockentity.AutoCraftingTableBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Starts the mod once per test JVM (its registers are static); holds the host's items and recipes. */
final class TestMod {
    static final BlockPos TABLE = new BlockPos(0, 64, 0);
    static final Item PLANKS = item("oak_planks", new Item.Properties());
    static final Item STICK = item("stick", new Item.Properties());
    static final Item MILK = item("milk_bucket", new Item.Properties().m_41495_(item("bucket", new Item.Properties())));
    private static boolean started;

    /** A level with a table at TABLE, where 2 planks in a column make 4 sticks and milk makes a stick. */
    static synchronized Level level(boolean clientSide) throws Exception {
        if (!started) ModLoader.load("jaldebex");
        started = true;
        Level level = new Level(clientSide);
        level.m_7465_().m_44024_(List.of(new ShapedRecipe(new ItemStack(STICK, 4), PLANKS, null, null, PLANKS), new ShapedRecipe(new ItemStack(STICK), MILK)));
        level.m_46597_(TABLE, ModBlocks.AUTO_CRAFTING_TABLE.get().m_49966_());
        return level;
    }

    static AutoCraftingTableBlockEntity table(Level level) {
        return (AutoCraftingTableBlockEntity) level.m_7702_(TABLE);
    }

    private static Item item(String name, Item.Properties properties) {
        Item item = new Item(properties);
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
