/*
 * JUnit tests that load the jaldebex mod into stub Minecraft and Forge classes and drive its auto
 * crafting table: registration, timed crafting into a neighbour, item-handler access, saving,
 * drops, the menu and screen, shift-click routing and the interval command. Each test gets a fresh
 * server level with a table at TABLE and two recipes. Helpers fill table slots, tick the level and
 * read slots back as text. The assertions treat slots 0 to 8 as the pattern, 9 to 26 as the buffer
 * and 27 as the output.
 */
package com.jaldebex.jaldebex;

import static org.junit.jupiter.api.Assertions.*;

import com.jaldebex.jaldebex.client.AutoCraftingTableScreen;
import com.jaldebex.jaldebex.registry.*;
import com.jaldebex.jaldebex.world.blockentity.AutoCraftingTableBlockEntity;
import com.jaldebex.jaldebex.world.menu.AutoCraftingTableMenu;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;

class JaldebexTest {
    /**
     * BELOW is (0, 63, 0), where tests put a second table as the neighbour that receives crafted
     * sticks.
     */
    static final BlockPos TABLE = new BlockPos(0, 64, 0), BELOW = TABLE.m_121945_(Direction.DOWN);
    /**
     * MILK leaves a bucket when used, which the remainder test checks.
     */
    static final Item PLANKS = item("oak_planks", null), STICK = item("stick", null), MILK = item("milk_bucket", item("bucket", null));
    /**
     * JUnit makes a new instance for each test, so each test starts with its own server level.
     */
    private final Level level = level(false);

    private static Item item(String name, Item remainder) {
        Item item = new Item(new Item.Properties().m_41495_(remainder));
        // A name with no colon lands in the minecraft namespace.
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }

    @BeforeAll
    static void loadMod() throws Exception {
        // The mod is loaded once for the class, so its registrations and ModLoader's dispatcher
        // are shared by every test.
        ModLoader.load("jaldebex");
    }

    /** A level with a table at TABLE, where 2 planks in a column make 4 sticks and milk makes a stick. */
    private static Level level(boolean clientSide) {
        Level level = new Level(clientSide);
        level.m_7465_().m_44024_(List.of(new ShapedRecipe(new ItemStack(STICK, 4), PLANKS, null, null, PLANKS), new ShapedRecipe(new ItemStack(STICK), MILK)));
        level.m_46597_(TABLE, ModBlocks.AUTO_CRAFTING_TABLE.get().m_49966_());
        return level;
    }

    private static AutoCraftingTableBlockEntity table(Level level) {
        return (AutoCraftingTableBlockEntity) level.m_7702_(TABLE);
    }

    /**
     * Returns the level so that calls can nest, as laid and the tests do.
     */
    private static Level set(Level level, int slot, Item item, int count) {
        table(level).getItems().setStackInSlot(slot, new ItemStack(item, count));
        return level;
    }

    /** Lays the stick pattern (planks at 0 and 3) with planks in buffer slot 9. */
    private static Level laid(Level level, int bufferPlanks) {
        return set(set(set(level, 0, PLANKS, 1), 3, PLANKS, 1), 9, PLANKS, bufferPlanks);
    }

    /**
     * Ticks the whole level, then lists the named slots, each followed by ';'. With 0 ticks it
     * only takes a snapshot, e.g. "4 oak_planks;" for slot 9 after laid(level, 4).
     */
    private static String tick(Level level, int ticks, int... slots) {
        for (int i = 0; i < ticks; i++) level.m_46463_();
        StringBuilder stacks = new StringBuilder();
        for (int slot : slots) stacks.append(table(level).getItems().getStackInSlot(slot)).append(';');
        return stacks.toString();
    }

    /**
     * arguments must start with a space, e.g. " 40". The permission level decides operator access
     * (2 in these tests), and the reply text is collected from the source's output.
     */
    private static String command(int permissionLevel, String arguments) throws Exception {
        StringBuilder reply = new StringBuilder();
        ModLoader.DISPATCHER.execute("jaldebex autocraft interval" + arguments, new CommandSourceStack(permissionLevel, text -> reply.append(text.getString())));
        return reply.toString();
    }

    @AfterEach
    void resetInterval() {
        // craftIntervalTicks is static, so a value set by one test would otherwise carry into the
        // next.
        AutoCraftingTableBlockEntity.craftIntervalTicks = 10;
    }

    @Test
    void loadingRegistersTheTableInTheFunctionalBlocksTabOnly() {
        ResourceLocation id = new ResourceLocation("jaldebex:auto_crafting_table");
        for (ForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES)) {
            assertNotNull(registry.getValue(id));
        }
        assertEquals(2, ModLoader.TABS.size());
        ModLoader.TABS.forEach((tab, items) -> assertEquals(tab == CreativeModeTabs.f_256791_ ? List.of(ModBlocks.AUTO_CRAFTING_TABLE_ITEM.get()) : List.of(), items));
    }

    @Test
    void aServerTableCraftsOnceAtTheTenthTickIntoANeighbourAClientOneNever() {
        Level client = laid(level(true), 4);
        laid(level, 4).m_46597_(BELOW, level.m_8055_(TABLE));
        // Nine ticks are not enough; the buffer still holds 4 planks.
        assertEquals("4 oak_planks;", tick(level, 9, 9));
        // Tick 10 takes 2 buffer planks while the pattern keeps its own, leaving 4 - 2 = 2. The 4
        // sticks go to BELOW's slot 9, so slot 27 stays empty.
        assertEquals("2 oak_planks;0 null;", tick(level, 1, 9, 27));
        assertEquals("4 stick", ((AutoCraftingTableBlockEntity) level.m_7702_(BELOW)).getItems().getStackInSlot(9).toString());
        // The client table has no ticker, so 20 ticks change nothing.
        assertEquals("4 oak_planks;", tick(client, 20, 9));
    }

    @Test
    void nothingIsUsedWithoutARecipeABufferOrRoomInTheOutput() {
        // A stick in the pattern matches no recipe; one plank is short; the output holds planks; 61 + 4 sticks > 64.
        for (Level laid : List.of(set(laid(level, 2), 1, STICK, 1), laid(level(false), 1), set(laid(level(false), 2), 27, PLANKS, 1), set(laid(level(false), 2), 27, STICK, 61))) {
            // Java evaluates the arguments left to right, so the first call takes the before
            // snapshot and the second ticks 10 times and reads again.
            assertEquals(tick(laid, 0, 9, 27), tick(laid, 10, 9, 27));
        }
    }

    @Test
    void aRemainderGoesToTheBuffer() {
        set(set(level, 0, MILK, 1), 9, MILK, 1);
        // Milk in the pattern and in the buffer makes 1 stick in slot 27 and leaves the bucket in
        // buffer slot 9.
        assertEquals("1 stick;1 bucket;", tick(level, 10, 27, 9));
    }

    @Test
    void automationFillsOnlyTheBufferAndEmptiesOnlyTheOutput() {
        LazyOptional<IItemHandler> capability = table(level).getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP);
        IItemHandler hopper = capability.orElseThrow(IllegalStateException::new);
        ItemStack planks = new ItemStack(PLANKS, 3);
        // A refused insert gives back the very same stack: slot 0 is pattern and 27 is output.
        assertSame(planks, hopper.insertItem(0, planks, false));
        assertSame(planks, hopper.insertItem(27, planks, false));
        // Buffer slot 9 takes all 3 planks, but the handler will not give them back out.
        assertTrue(hopper.insertItem(9, planks, false).m_41619_());
        assertTrue(hopper.extractItem(9, 3, false).m_41619_());
        set(level, 27, STICK, 4);
        // Asking for 64 from the output yields only the 4 sticks there.
        assertEquals("4 stick", hopper.extractItem(27, 64, false).toString());
        level.m_7471_(TABLE, false);
        // Removing the block invalidates the capability handed out earlier.
        assertFalse(capability.isPresent());
    }

    @Test
    void aLoadedTableKeepsItsStacksAndTickPhase() {
        Level other = level(false);
        // Saved after 3 ticks and loaded into a fresh level's table, the craft comes on that
        // table's 7th tick (3 + 7 = 10), so the tick count is saved with the stacks.
        tick(laid(level, 2), 3);
        table(other).m_142466_(table(level).m_187482_());
        assertEquals("1 oak_planks;2 oak_planks;0 null;", tick(other, 6, 3, 9, 27));
        assertEquals("4 stick;", tick(other, 1, 27));
    }

    @Test
    void breakingTheTableDropsEveryStack() {
        set(laid(level, 5), 27, STICK, 2).m_7471_(TABLE, false);
        // Drops follow slot order: planks at 0 and 3, the 5 buffer planks, then the 2 output
        // sticks.
        assertEquals("[1 oak_planks, 1 oak_planks, 5 oak_planks, 2 stick]", level.drops.toString());
    }

    @Test
    void usingTheTableOpensItsMenuAndScreen() {
        ServerPlayer player = new ServerPlayer(level);
        level.m_8055_(TABLE).m_60734_().m_6227_(level.m_8055_(TABLE), level, TABLE, player, InteractionHand.MAIN_HAND, null);
        AutoCraftingTableScreen screen = (AutoCraftingTableScreen) Minecraft.m_91087_().f_91080_;
        assertSame(table(level), ((AutoCraftingTableMenu) player.f_36096_).getBlockEntity());
        assertSame(table(level), screen.m_6262_().getBlockEntity());
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0);
        // The background is centred on the 480 by 270 screen: (480 - 176) / 2 = 152 and (270 -
        // 207) / 2 = 31 by integer division.
        assertEquals("[Blit[texture=jaldebex:textures/gui/auto_crafting_table.png, x=152, y=31, u=0, v=0, width=176, height=207]]", graphics.blits.toString());
        FriendlyByteBuf elsewhere = new FriendlyByteBuf().m_130064_(BELOW);
        // A buffer naming a position with no table makes fromNetwork throw.
        assertThrows(IllegalStateException.class, () -> AutoCraftingTableMenu.fromNetwork(1, player.m_150109_(), elsewhere));
    }

    @Test
    void shiftClickFillsTheBufferThenThePatternNeverTheOutput() {
        ServerPlayer player = new ServerPlayer(level);
        AutoCraftingTableMenu menu = new AutoCraftingTableMenu(1, player.m_150109_(), table(level));
        player.m_150109_().m_6836_(0, new ItemStack(PLANKS, 5));
        // Menu indexes 55, 56 and 57 are the player's inventory slots 0, 1 and 2. These 5 planks
        // go to buffer slot 9.
        menu.m_7648_(player, 55);
        for (int slot = 10; slot < 27; slot++) set(level, slot, STICK, 64);
        player.m_150109_().m_6836_(1, new ItemStack(PLANKS, 59));
        // With 10 to 26 full of sticks, the 59 planks top slot 9 up to 64.
        menu.m_7648_(player, 56);
        player.m_150109_().m_6836_(2, new ItemStack(PLANKS, 5));
        // With the buffer full, these 5 planks go to pattern slot 0.
        menu.m_7648_(player, 57);
        for (int slot = 1; slot < 9; slot++) set(level, slot, STICK, 64);
        player.m_150109_().m_6836_(0, new ItemStack(STICK, 5));
        // With the pattern and buffer full and the output never a target, nothing moves and an
        // empty stack comes back.
        assertTrue(menu.m_7648_(player, 55).m_41619_());
        assertEquals("5 oak_planks;64 oak_planks;0 null;", tick(level, 0, 0, 9, 27));
        // Shift-clicking buffer slot 10 tops up the 5 sticks in inventory slot 0 to 64 and puts
        // the other 5 in slot 8.
        menu.m_7648_(player, 10);
        assertEquals("64 stick 5 stick", player.m_150109_().m_8020_(0) + " " + player.m_150109_().m_8020_(8));
        assertTrue(menu.m_6875_(player));
        level.m_7471_(TABLE, false);
        assertFalse(menu.m_6875_(player));
    }

    @Test
    void anyoneCanQueryTheInterval() throws Exception {
        // Permission 0 may read the interval: 10 ticks show as 10 / 20 = 0.50 seconds.
        assertEquals("[Jaldebex] Intervalo atual do autocraft: 10 ticks (0.50s)", command(0, ""));
    }

    @Test
    void anOperatorSetsOneTo200Ticks() throws Exception {
        // 40 ticks show as a whole 2s, with no decimals.
        assertEquals("[Jaldebex] Intervalo do autocraft alterado para: 40 ticks (2s)", command(2, " 40"));
        Locale locale = Locale.getDefault();
        // The German locale uses a decimal comma, yet the reply must still read 0.35s.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("[Jaldebex] Intervalo do autocraft alterado para: 7 ticks (0.35s)", command(2, " 7"));
        } finally {
            Locale.setDefault(locale);
        }
        // 0 and 201 fall outside 1 to 200, and permission 0 may not set a value. None of these
        // changes the 7 set above.
        assertThrows(CommandSyntaxException.class, () -> command(2, " 0"));
        assertThrows(CommandSyntaxException.class, () -> command(2, " 201"));
        assertThrows(CommandSyntaxException.class, () -> command(0, " 20"));
        assertEquals(7, AutoCraftingTableBlockEntity.craftIntervalTicks);
    }

    @Test
    void anOperatorResetsToTenTicks() throws Exception {
        AutoCraftingTableBlockEntity.craftIntervalTicks = 40;
        // Reset also needs an operator.
        assertThrows(CommandSyntaxException.class, () -> command(0, " reset"));
        assertEquals("[Jaldebex] Intervalo do autocraft resetado para o padr\u00e3o: 10 ticks (0.50s)", command(2, " reset"));
        assertEquals(10, AutoCraftingTableBlockEntity.craftIntervalTicks);
    }
}
