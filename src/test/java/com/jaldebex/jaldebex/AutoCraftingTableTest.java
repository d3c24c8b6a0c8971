package com.jaldebex.jaldebex;

import static com.jaldebex.jaldebex.TestMod.*;
import static org.junit.jupiter.api.Assertions.*;

import com.jaldebex.jaldebex.client.AutoCraftingTableScreen;
import com.jaldebex.jaldebex.registry.*;
import com.jaldebex.jaldebex.world.blockentity.AutoCraftingTableBlockEntity;
import com.jaldebex.jaldebex.world.menu.AutoCraftingTableMenu;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.items.*;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class AutoCraftingTableTest {

    /** Lays the stick pattern (planks at 0 and 3) with planks in buffer slot 9. */
    private static ItemStackHandler laid(Level level, int bufferPlanks) {
        ItemStackHandler items = table(level).getItems();
        items.setStackInSlot(0, new ItemStack(PLANKS));
        items.setStackInSlot(3, new ItemStack(PLANKS));
        items.setStackInSlot(9, new ItemStack(PLANKS, bufferPlanks));
        return items;
    }

    private static String tick(Level level, int ticks, int... slots) {
        for (int i = 0; i < ticks; i++) level.m_46463_();
        StringBuilder stacks = new StringBuilder();
        for (int slot : slots) stacks.append(table(level).getItems().getStackInSlot(slot)).append(';');
        return stacks.toString();
    }

    @Test
    void loadingRegistersTheTableAndAddsItToTheFunctionalBlocksTabOnly() throws Exception {
        TestMod.level(false);
        ResourceLocation id = new ResourceLocation("jaldebex:auto_crafting_table");
        assertSame(ModBlocks.AUTO_CRAFTING_TABLE.get(), ForgeRegistries.BLOCKS.getValue(id));
        assertSame(ModBlocks.AUTO_CRAFTING_TABLE_ITEM.get(), ForgeRegistries.ITEMS.getValue(id));
        assertSame(ModBlockEntities.AUTO_CRAFTING_TABLE.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id));
        assertSame(ModMenus.AUTO_CRAFTING_TABLE.get(), ForgeRegistries.MENU_TYPES.getValue(id));
        assertEquals(3, ModLoader.TABS.size());
        ModLoader.TABS.forEach((tab, items) -> assertEquals(tab == CreativeModeTabs.f_256791_ ? List.of(ModBlocks.AUTO_CRAFTING_TABLE_ITEM.get()) : List.of(), items));
    }

    @Test
    void craftsOnceAtTheTenthTickAndPushesTheResultIntoANeighbour() throws Exception {
        Level level = TestMod.level(false);
        level.m_46597_(TABLE.m_121945_(Direction.UP), level.m_8055_(TABLE));
        laid(level, 4);
        assertEquals("4 oak_planks;", tick(level, 9, 9));
        assertEquals("2 oak_planks;0 null;", tick(level, 1, 9, 27));
        assertEquals("4 stick", ((AutoCraftingTableBlockEntity) level.m_7702_(TABLE.m_121945_(Direction.UP))).getItems().getStackInSlot(9).toString());
    }

    @Test
    void aClientLevelNeverCrafts() throws Exception {
        Level level = TestMod.level(true);
        laid(level, 4);
        assertEquals("4 oak_planks;", tick(level, 20, 9));
    }

    @Test
    void nothingIsConsumedOrMadeWhenTheCraftCannotHappen() throws Exception {
        assertNoCraft(items -> items.setStackInSlot(1, new ItemStack(STICK)));      // no recipe matches
        assertNoCraft(items -> items.setStackInSlot(9, new ItemStack(PLANKS)));     // buffer one plank short
        assertNoCraft(items -> items.setStackInSlot(27, new ItemStack(PLANKS)));    // output holds another item
        assertNoCraft(items -> items.setStackInSlot(27, new ItemStack(STICK, 61))); // 61 + 4 would overflow
    }

    private static void assertNoCraft(Consumer<ItemStackHandler> setup) throws Exception {
        Level level = TestMod.level(false);
        setup.accept(laid(level, 2));
        assertEquals(tick(level, 0, 9, 27), tick(level, 10, 9, 27));
    }

    @Test
    void aRemainderGoesToTheBuffer() throws Exception {
        Level level = TestMod.level(false);
        table(level).getItems().setStackInSlot(0, new ItemStack(MILK));
        table(level).getItems().setStackInSlot(9, new ItemStack(MILK));
        assertEquals("1 stick;1 bucket;", tick(level, 10, 27, 9));
    }

    @Test
    void automationFillsOnlyTheBufferAndEmptiesOnlyTheOutput() throws Exception {
        Level level = TestMod.level(false);
        LazyOptional<IItemHandler> capability = table(level).getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP);
        IItemHandler hopper = capability.orElseThrow(IllegalStateException::new);
        ItemStack planks = new ItemStack(PLANKS, 3);
        assertSame(planks, hopper.insertItem(0, planks, false));
        assertSame(planks, hopper.insertItem(27, planks, false));
        assertTrue(hopper.insertItem(9, planks, false).m_41619_());
        assertTrue(hopper.extractItem(9, 3, false).m_41619_());
        table(level).getItems().setStackInSlot(27, new ItemStack(STICK, 4));
        assertEquals("4 stick", hopper.extractItem(27, 64, false).toString());
        level.m_7471_(TABLE, false);
        assertFalse(capability.isPresent());
    }

    @Test
    void aLoadedTableKeepsItsStacksAndTickPhase() throws Exception {
        Level level = TestMod.level(false), other = TestMod.level(false);
        laid(level, 2);
        tick(level, 3);
        table(other).m_142466_(table(level).m_187482_());
        assertEquals("1 oak_planks;2 oak_planks;0 null;", tick(other, 6, 3, 9, 27));
        assertEquals("4 stick;", tick(other, 1, 27));
    }

    @Test
    void breakingTheTableDropsEveryStack() throws Exception {
        Level level = TestMod.level(false);
        laid(level, 5).setStackInSlot(27, new ItemStack(STICK, 2));
        level.m_7471_(TABLE, false);
        assertEquals("[1 oak_planks, 1 oak_planks, 5 oak_planks, 2 stick]", level.drops.toString());
    }

    @Test
    void usingTheTableOpensItsMenuOnBothSidesAndItsScreenDrawsTheTextureCentred() throws Exception {
        Level level = TestMod.level(false);
        ServerPlayer player = new ServerPlayer(level);
        level.m_8055_(TABLE).m_60734_().m_6227_(level.m_8055_(TABLE), level, TABLE, player, InteractionHand.MAIN_HAND, null);
        assertSame(table(level), assertInstanceOf(AutoCraftingTableMenu.class, player.f_36096_).getBlockEntity());
        AutoCraftingTableScreen screen = assertInstanceOf(AutoCraftingTableScreen.class, Minecraft.m_91087_().f_91080_);
        assertNotSame(player.f_36096_, screen.m_6262_());
        assertSame(table(level), screen.m_6262_().getBlockEntity());
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0);
        assertEquals(List.of(new GuiGraphics.Blit(new ResourceLocation("jaldebex:textures/gui/auto_crafting_table.png"), 152, 31, 0, 0, 176, 207)), graphics.blits);
        FriendlyByteBuf elsewhere = new FriendlyByteBuf().m_130064_(TABLE.m_121945_(Direction.UP));
        assertThrows(IllegalStateException.class, () -> AutoCraftingTableMenu.fromNetwork(1, player.m_150109_(), elsewhere));
    }

    @Test
    void shiftClickMovesPlayerStacksToTheBufferThenThePatternAndTableStacksToThePlayer() throws Exception {
        Level level = TestMod.level(false);
        ServerPlayer player = new ServerPlayer(level);
        Inventory inventory = player.m_150109_();
        ItemStackHandler items = table(level).getItems();
        AutoCraftingTableMenu menu = new AutoCraftingTableMenu(1, inventory, table(level));
        inventory.m_6836_(0, new ItemStack(PLANKS, 10));
        menu.m_7648_(player, 55);
        assertEquals("10 oak_planks;", tick(level, 0, 9));
        for (int slot = 9; slot < 27; slot++) items.setStackInSlot(slot, new ItemStack(STICK, 64));
        inventory.m_6836_(0, new ItemStack(PLANKS, 5));
        menu.m_7648_(player, 55);
        assertEquals("5 oak_planks;", tick(level, 0, 0));
        for (int slot = 0; slot < 9; slot++) items.setStackInSlot(slot, new ItemStack(STICK, 64));
        assertTrue(menu.m_7648_(player, 55).m_41619_());
        assertTrue(items.getStackInSlot(27).m_41619_());
        menu.m_7648_(player, 9);
        assertEquals("64 stick", inventory.m_8020_(8).toString());
        assertTrue(menu.m_6875_(player));
        level.m_7471_(TABLE, false);
        assertFalse(menu.m_6875_(player));
    }
}
