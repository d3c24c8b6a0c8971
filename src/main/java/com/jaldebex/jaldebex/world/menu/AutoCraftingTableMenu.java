/*
 * Builds a container menu over an auto crafting table block entity: nine pattern slots, eighteen
 * buffer slots and one output slot from the block entity's item handler, then the player's 27
 * inventory slots and 9 hotbar slots. The index constants mirror the order in which the
 * constructor registers slots, so reordering the loops means updating them. fromNetwork rebuilds
 * the menu from a block position read from the buffer. The index-based transfer method moves
 * stacks between the table slots and the player slots using those ranges.
 */
package com.jaldebex.jaldebex.world.menu;

import com.jaldebex.jaldebex.registry.ModBlocks;
import com.jaldebex.jaldebex.registry.ModMenus;
import com.jaldebex.jaldebex.world.blockentity.AutoCraftingTableBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.SlotItemHandler;

public class AutoCraftingTableMenu extends AbstractContainerMenu {
    private final AutoCraftingTableBlockEntity blockEntity;
    private final ContainerLevelAccess access;

    /**
     * Each range runs from its start up to, but not including, its end: pattern 0-8, buffer 9-26,
     * output 27, player inventory 28-54, hotbar 55-63.
     */
    private static final int PATTERN_START = 0;
    private static final int PATTERN_END = 9;
    private static final int BUFFER_START = 9;
    private static final int BUFFER_END = 27;
    private static final int OUTPUT_SLOT = 27;
    private static final int VANILLA_INV_START = 28;
    private static final int VANILLA_INV_END = 55;
    private static final int HOTBAR_START = 55;
    private static final int HOTBAR_END = 64;

    public static AutoCraftingTableMenu fromNetwork(int containerId, Inventory playerInv, FriendlyByteBuf buf) {
        BlockPos pos = buf.m_130135_();
        // Any block entity that is not an AutoCraftingTableBlockEntity, including none at that
        // position, ends in the IllegalStateException below.
        BlockEntity be = playerInv.f_35978_.m_9236_().m_7702_(pos);
        if (be instanceof AutoCraftingTableBlockEntity table) {
            return new AutoCraftingTableMenu(containerId, playerInv, table);
        }
        throw new IllegalStateException("BlockEntity is not AutoCraftingTableBlockEntity at " + pos);
    }

    public AutoCraftingTableMenu(int containerId, Inventory playerInv, AutoCraftingTableBlockEntity blockEntity) {
        super(ModMenus.AUTO_CRAFTING_TABLE.get(), containerId);
        this.blockEntity = blockEntity;
        // Bound to the block entity's level and position, this access is what the check in m_6875_
        // uses.
        this.access = ContainerLevelAccess.m_39289_(blockEntity.m_58904_(), blockEntity.m_58899_());

        int startX = 30;
        int startY = 17;
        for (int r = 0; r < 3; ++r) {
            for (int c = 0; c < 3; ++c) {
                // Row-major index: row 1, column 2 gives handler slot 5, drawn at x 66, y 35.
                int patternIndex = r * 3 + c;
                m_38897_(new SlotItemHandler(blockEntity.getItems(), PATTERN_START + patternIndex, startX + c * 18, startY + r * 18));
            }
        }

        int bufferX = 8;
        int bufferY = 75;
        for (int r = 0; r < 2; ++r) {
            for (int c = 0; c < 9; ++c) {
                // The buffer index 0-17 is offset by BUFFER_START, so row 1, column 0 is handler
                // slot 18.
                int bufferIndex = r * 9 + c;
                m_38897_(new SlotItemHandler(blockEntity.getItems(), BUFFER_START + bufferIndex, bufferX + c * 18, bufferY + r * 18));
            }
        }

        // The anonymous subclass answers false for every stack offered, unlike the pattern and
        // buffer slots.
        m_38897_(new SlotItemHandler(blockEntity.getItems(), OUTPUT_SLOT, 124, 35) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }
        });

        int invX = 8;
        int invY = 127;
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Player inventory slots 9-35 form the three main rows; for example, row 2, column
                // 8 is slot 35 at x 152, y 163.
                m_38897_(new Slot(playerInv, col + row * 9 + 9, invX + col * 18, invY + row * 18));
            }
        }

        int hotbarY = 185;
        for (int col = 0; col < 9; ++col) {
            // Hotbar slots 0-8 are added last, matching HOTBAR_START and HOTBAR_END.
            m_38897_(new Slot(playerInv, col, invX + col * 18, hotbarY));
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        return m_38889_(access, player, ModBlocks.AUTO_CRAFTING_TABLE.get());
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack ret = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            ret = stack.m_41777_();

            // A stack from any table slot (pattern, buffer or output) goes to player slots 28-63
            // with the flag set to true; if none of it fits, empty is returned and the slot keeps
            // its stack.
            if (index < VANILLA_INV_START) {
                if (!this.m_38903_(stack, VANILLA_INV_START, HOTBAR_END, true)) {
                    return ItemStack.f_41583_;
                }
                slot.m_6654_();
            } else {
                // Player items fill the buffer first and fall back to the pattern grid; the output
                // slot is never a target because both ranges stop before 27.
                if (!this.m_38903_(stack, BUFFER_START, BUFFER_END, false)) {
                    if (!this.m_38903_(stack, PATTERN_START, PATTERN_END, false)) {
                        return ItemStack.f_41583_;
                    }
                }
                // The move shrinks stack in place, so a fully moved stack leaves the slot set to
                // empty.
                if (stack.m_41619_()) {
                    slot.m_5852_(ItemStack.f_41583_);
                } else {
                    slot.m_6654_();
                }
                // An unchanged count means nothing moved, so empty is returned and m_142406_ is
                // skipped.
                if (stack.m_41613_() == ret.m_41613_()) {
                    return ItemStack.f_41583_;
                }
                slot.m_142406_(player, stack);
            }
            return ret;
        }
        return ItemStack.f_41583_;
    }

    public AutoCraftingTableBlockEntity getBlockEntity() {
        return blockEntity;
    }
}
