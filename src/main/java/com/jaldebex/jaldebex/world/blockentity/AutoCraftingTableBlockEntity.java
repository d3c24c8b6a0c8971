/*
 * Runs an automatic crafter on the server. Nine pattern slots describe a 3x3 recipe, eighteen
 * buffer slots hold the items a craft actually uses up, and one output slot collects results. Each
 * time serverTick's counter hits a multiple of the interval, it pushes output to neighbours, tries
 * one craft and pushes again. A craft matches the pattern against the level's crafting recipes and
 * checks that the buffer and output can take it. Only then does it remove one buffer item per
 * filled pattern slot and place the result and any remainders. Outside access goes through a sided
 * handler that inserts only into the buffer and extracts only from the output.
 */
package com.jaldebex.jaldebex.world.blockentity;

import com.jaldebex.jaldebex.registry.ModBlockEntities;
import com.jaldebex.jaldebex.world.menu.AutoCraftingTableMenu;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class AutoCraftingTableBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * Intervalo do autocraft em ticks.
     * 20 ticks = 1 segundo
     * Ajustável por comando:
     *  /jaldebex autocraft interval <ticks>        (OP)
     *  /jaldebex autocraft interval reset          (OP)
     *  /jaldebex autocraft interval                (qualquer um)
     */
    public static volatile int craftIntervalTicks = 10; // padrão = 0.5s

    // ---- Slot layout (server-side) ----
    public static final int PATTERN_START = 0;  // 0..8
    public static final int PATTERN_SLOTS = 9;

    public static final int BUFFER_START = 9;   // 9..26
    public static final int BUFFER_SLOTS = 18;

    public static final int OUTPUT_SLOT = 27;
    /**
     * 28 = 9 pattern + 18 buffer + 1 output. The loops index slots as a start constant plus an
     * offset, so any layout change has to keep the ranges touching and this sum right.
     */
    private static final int TOTAL_SLOTS = 28;

    /**
     * Counts server ticks toward the next crafting step; it is saved and loaded with the items, so
     * a reloaded table resumes the same point in its interval.
     */
    private int tickCounter = 0;

    /**
     * Holds all 28 slots. The override calls m_6596_ on every slot change, so code that edits a
     * stack in place still calls setStackInSlot afterwards to trigger it.
     */
    private final ItemStackHandler items = new ItemStackHandler(TOTAL_SLOTS) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };

    /**
     * Starts empty and is filled on the first capability request; once invalidated, the next
     * request builds a new SidedHandler.
     */
    private LazyOptional<IItemHandler> lazyHandler = LazyOptional.empty();

    public AutoCraftingTableBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.AUTO_CRAFTING_TABLE.get(), pos, state);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("container.jaldebex.auto_crafting_table");
    }

    /**
     * Each call builds a new AutoCraftingTableMenu bound to this block entity.
     */
    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInv, Player player) {
        return new AutoCraftingTableMenu(containerId, playerInv, this);
    }

    public ItemStackHandler getItems() {
        return items;
    }

    /**
     * Returns before counting when there is no level or the level's f_46443_ flag is set. Pushing
     * before the craft frees the output slot so the result can fit; pushing after sends the new
     * result out in the same step.
     */
    public void serverTick() {
        if (f_58857_ == null || f_58857_.f_46443_) return;

        tickCounter++;

        // Só age a cada "interval" ticks
        int interval = Math.max(1, craftIntervalTicks); // 1 = a cada tick
        // Math.max keeps the modulo from dividing by zero when the field holds 0 or less. With the
        // default 10, counter values 10, 20, 30 act and the nine ticks between return here. A new
        // interval takes effect at the next multiple of it.
        if (tickCounter % interval != 0) return;

        // 1) Push saída existente primeiro
        pushOutputToNeighbors();

        // 2) Tenta craftar UMA vez por intervalo
        tryCraftOnce();

        // 3) Push após craft
        pushOutputToNeighbors();
    }

    /**
     * Every check runs before anything is removed, so a missed match, a short buffer, an empty
     * result or a full output leaves all slots as they were.
     */
    private void tryCraftOnce() {
        if (f_58857_ == null) return;

        // 1) recipe matching (usa slots do padrão)
        TransientCraftingContainer matrix = new TransientCraftingContainer(DUMMY_MENU, 3, 3);
        // Pattern slots are only read. Everything a craft consumes comes from the buffer.
        for (int i = 0; i < PATTERN_SLOTS; i++) {
            // Pattern slot i fills grid position i, so slots 0 to 8 are read as the 3x3 grid in
            // that order.
            ItemStack p = items.getStackInSlot(PATTERN_START + i);
            matrix.m_6836_(i, p.m_41619_() ? ItemStack.f_41583_ : p.m_255036_(1));
        }

        // Asks the level for a crafting-type recipe matching the grid; with no match the attempt
        // ends before the buffer is even counted.
        Optional<CraftingRecipe> opt = f_58857_.m_7465_().m_44015_(RecipeType.f_44107_, matrix, f_58857_);
        if (opt.isEmpty()) return;

        CraftingRecipe recipe = opt.get();

        // 2) suficiência de buffer (sem consumir)
        if (!hasBufferForPattern()) return;

        // 3) calcular resultado
        ItemStack result = recipe.m_5874_(matrix, f_58857_.m_9598_());
        if (result.m_41619_()) return;

        // 4) cabe no output?
        ItemStack out = items.getStackInSlot(OUTPUT_SLOT);
        // An occupied output must pass ItemStack.m_150942_ against the result. The sum of both
        // m_41613_ values must not exceed out's m_41741_: 60 plus 4 against 64 fits, 60 plus 5
        // does not.
        if (!out.m_41619_()) {
            if (!ItemStack.m_150942_(out, result)) return;
            if (out.m_41613_() + result.m_41613_() > out.m_41741_()) return;
        }

        // 5) montar grid consumido (1 cada slot preenchido)
        TransientCraftingContainer consumed = new TransientCraftingContainer(DUMMY_MENU, 3, 3);
        for (int i = 0; i < PATTERN_SLOTS; i++) {
            ItemStack p = items.getStackInSlot(PATTERN_START + i);
            if (p.m_41619_()) {
                consumed.m_6836_(i, ItemStack.f_41583_);
                continue;
            }

            // Takes from the first buffer slot that passes m_150942_ against the pattern stack; a
            // return here ends the attempt before any result is placed.
            ItemStack extracted = extractOneMatchingFromBuffer(p);
            if (extracted.m_41619_()) return; // segurança
            consumed.m_6836_(i, extracted.m_255036_(1));
        }

        // 6) inserir output
        if (out.m_41619_()) {
            // An empty output receives a copy of result rather than the recipe's own stack.
            items.setStackInSlot(OUTPUT_SLOT, result.m_41777_());
        } else {
            // out is the slot's own stack, changed by m_41769_ and then set back so the handler's
            // onContentsChanged runs.
            out.m_41769_(result.m_41613_());
            items.setStackInSlot(OUTPUT_SLOT, out);
        }

        // 7) remainders
        NonNullList<ItemStack> remainders = recipe.m_7457_(consumed);
        // Each remainder goes first to the buffer, then the output slot, then neighbouring
        // inventories. Anything still left is dropped at the block's centre, its position plus 0.5
        // on each axis. items.insertItem uses the raw handler, so the output slot takes it even
        // though SidedHandler refuses inserts there.
        for (ItemStack rem : remainders) {
            if (rem.m_41619_()) continue;

            ItemStack leftover = insertIntoBuffer(rem.m_41777_());
            if (!leftover.m_41619_()) leftover = items.insertItem(OUTPUT_SLOT, leftover, false);
            if (!leftover.m_41619_()) leftover = pushStackToNeighbors(leftover);

            if (!leftover.m_41619_()) {
                Containers.m_18992_(
                        f_58857_,
                        f_58858_.m_123341_() + 0.5,
                        f_58858_.m_123342_() + 0.5,
                        f_58858_.m_123343_() + 0.5,
                        leftover
                );
            }
        }

        m_6596_();
    }

    /**
     * Counts how many of each item key the filled pattern slots need and how many the buffer
     * holds, then requires every need to be covered. Example: 3 planks and 2 sticks need planks=3,
     * sticks=2. A buffer of 2 and 1 planks plus 5 sticks sums to planks=3, sticks=5, so it passes.
     * A pattern with no filled slot returns false.
     */
    private boolean hasBufferForPattern() {
        Map<String, Integer> needed = new HashMap<>();
        for (int i = 0; i < PATTERN_SLOTS; i++) {
            ItemStack p = items.getStackInSlot(PATTERN_START + i);
            if (p.m_41619_()) continue;
            String key = itemKey(p);
            needed.put(key, needed.getOrDefault(key, 0) + 1);
        }
        if (needed.isEmpty()) return false;

        Map<String, Integer> available = new HashMap<>();
        for (int s = 0; s < BUFFER_SLOTS; s++) {
            ItemStack st = items.getStackInSlot(BUFFER_START + s);
            if (st.m_41619_()) continue;
            String key = itemKey(st);
            available.put(key, available.getOrDefault(key, 0) + st.m_41613_());
        }

        for (Map.Entry<String, Integer> e : needed.entrySet()) {
            if (available.getOrDefault(e.getKey(), 0) < e.getValue()) return false;
        }
        return true;
    }

    /**
     * Joins the item's text form and the value of m_41783_ with "|". String.valueOf writes null as
     * the text "null", so stacks differ in key whenever that value differs.
     */
    private static String itemKey(ItemStack stack) {
        return stack.m_41720_().toString() + "|" + String.valueOf(stack.m_41783_());
    }

    /**
     * Takes m_41620_(1) from the first matching buffer slot in slot order and writes the reduced
     * stack back so the change hook runs. Returns f_41583_ when no slot matches.
     */
    private ItemStack extractOneMatchingFromBuffer(ItemStack match) {
        for (int s = 0; s < BUFFER_SLOTS; s++) {
            int slot = BUFFER_START + s;
            ItemStack st = items.getStackInSlot(slot);
            if (st.m_41619_()) continue;
            if (!ItemStack.m_150942_(st, match)) continue;

            ItemStack taken = st.m_41620_(1);
            items.setStackInSlot(slot, st);
            return taken;
        }
        return ItemStack.f_41583_;
    }

    /**
     * Offers the stack to buffer slots 9 to 26 in order through the raw handler, carrying the rest
     * forward. For 5 items with room for 2 in slot 9 and 3 in slot 10, it returns early after slot
     * 10.
     */
    private ItemStack insertIntoBuffer(ItemStack stack) {
        ItemStack remaining = stack;
        for (int s = 0; s < BUFFER_SLOTS; s++) {
            int slot = BUFFER_START + s;
            remaining = items.insertItem(slot, remaining, false);
            if (remaining.m_41619_()) return ItemStack.f_41583_;
        }
        return remaining;
    }

    // ---- OUTPUT push ----
    private void pushOutputToNeighbors() {
        ItemStack out = items.getStackInSlot(OUTPUT_SLOT);
        if (out.m_41619_()) return;

        // A copy is pushed, so out still holds the old contents for the comparison below.
        ItemStack remaining = pushStackToNeighbors(out.m_41777_());
        // The output slot keeps whatever no neighbour accepted, which may be the whole stack.
        items.setStackInSlot(OUTPUT_SLOT, remaining);

        if (!ItemStack.m_41728_(out, remaining)) {
            m_6596_();
        }
    }

    /**
     * Tries the six directions of Direction.values() in order and stops once nothing is left. Each
     * neighbour with a block entity is asked for its item handler on side dir.m_122424_(). Returns
     * what no neighbour took, or the stack unchanged when there is no level.
     */
    private ItemStack pushStackToNeighbors(ItemStack stack) {
        if (f_58857_ == null) return stack;

        ItemStack remaining = stack;
        for (Direction dir : Direction.values()) {
            if (remaining.m_41619_()) break;

            BlockPos targetPos = f_58858_.m_121945_(dir);
            BlockEntity target = f_58857_.m_7702_(targetPos);
            if (target == null) continue;

            Direction intoSide = dir.m_122424_();
            // A neighbouring auto crafting table answers with its SidedHandler, so pushed items
            // can only land in that table's buffer.
            LazyOptional<IItemHandler> cap =
                    target.getCapability(ForgeCapabilities.ITEM_HANDLER, intoSide);

            if (cap.isPresent()) {
                // orElseThrow cannot throw here because isPresent was checked just above.
                IItemHandler handler = cap.orElseThrow(IllegalStateException::new);
                remaining = tryInsertAll(handler, remaining);
            }
        }
        return remaining;
    }

    /**
     * Inserts for real (simulate false) into each slot of the handler in order, carrying the
     * leftover, and returns early once everything is placed.
     */
    private static ItemStack tryInsertAll(IItemHandler handler, ItemStack stack) {
        ItemStack remaining = stack;
        for (int i = 0; i < handler.getSlots(); i++) {
            remaining = handler.insertItem(i, remaining, false);
            if (remaining.m_41619_()) return ItemStack.f_41583_;
        }
        return remaining;
    }

    // ---- NBT save/load ----
    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Without an "Items" key the handler keeps its current contents.
        if (tag.m_128441_("Items")) {
            items.deserializeNBT(tag.m_128469_("Items"));
        }
        tickCounter = tag.m_128451_("TickCounter");
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // The "Items" and "TickCounter" keys must match the ones read on load; craftIntervalTicks
        // is not written here.
        tag.m_128365_("Items", items.serializeNBT());
        tag.m_128405_("TickCounter", tickCounter);
    }

    // ---- Capability (sided): input somente buffer, extract somente output ----
    @Override
    public void m_7651_() {
        super.m_7651_();
        // Invalidating the cached handler tells its holders to drop it; the next getCapability
        // call then builds a fresh one.
        lazyHandler.invalidate();
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // Only the item handler capability is served, and only while m_58901_() is false. The same
        // handler answers every side, so the side argument does not change slot access.
        if (!this.m_58901_() && cap == ForgeCapabilities.ITEM_HANDLER) {
            if (!lazyHandler.isPresent()) {
                lazyHandler = LazyOptional.of(() -> new SidedHandler(items));
            }
            return lazyHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    /**
     * Limits outside access to the real handler: inserts only into slots 9 to 26 and extraction
     * only from slot 27. Slot count, reads and limits pass straight through.
     */
    private static class SidedHandler implements IItemHandler {
        private final ItemStackHandler inv;
        private SidedHandler(ItemStackHandler inv) { this.inv = inv; }

        @Override public int getSlots() { return inv.getSlots(); }
        @Override public ItemStack getStackInSlot(int slot) { return inv.getStackInSlot(slot); }

        @Override
        public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            // Any other slot hands the stack back unchanged, so a caller inserting at slot 0 or 27
            // gets everything returned.
            if (slot < BUFFER_START || slot >= (BUFFER_START + BUFFER_SLOTS)) return stack;
            return inv.insertItem(slot, stack, simulate);
        }

        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            // Any slot other than OUTPUT_SLOT yields f_41583_, so neither the pattern nor the
            // buffer can be drained from outside.
            if (slot != OUTPUT_SLOT) return ItemStack.f_41583_;
            return inv.extractItem(slot, amount, simulate);
        }

        @Override public int getSlotLimit(int slot) { return inv.getSlotLimit(slot); }

        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            // Agrees with insertItem: true only for buffer slots, whatever the stack.
            return slot >= BUFFER_START && slot < (BUFFER_START + BUFFER_SLOTS);
        }
    }

    /**
     * One shared menu passed only to the TransientCraftingContainer grids built in this class; it
     * is created with a null menu type and id -1.
     */
    private static final AbstractContainerMenu DUMMY_MENU = new AbstractContainerMenu(null, -1) {
        @Override public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
        @Override public boolean m_6875_(Player player) { return false; }
    };

    /**
     * Drops every occupied slot, pattern, buffer and output alike, at the block's position without
     * the 0.5 offset used for remainders.
     */
    public void dropContents() {
        if (f_58857_ == null) return;
        for (int i = 0; i < items.getSlots(); i++) {
            ItemStack st = items.getStackInSlot(i);
            if (!st.m_41619_()) {
                Containers.m_18992_(f_58857_, f_58858_.m_123341_(), f_58858_.m_123342_(), f_58858_.m_123343_(), st);
            }
        }
    }
}
