/*
 * A block that owns an AutoCraftingTableBlockEntity. It creates the entity, gives server levels a
 * ticker that calls serverTick, and opens the entity's menu for a server player who uses it. When
 * the block is replaced by a different block, it drops the entity's contents.
 */
package com.jaldebex.jaldebex.world.block;

import com.jaldebex.jaldebex.world.blockentity.AutoCraftingTableBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class AutoCraftingTableBlock extends Block implements EntityBlock {

    public AutoCraftingTableBlock(Properties properties) {
        super(properties);
    }

    /**
     * Each placed block gets a new entity at its own position, and the methods below cast what the
     * level holds at pos back to this type.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new AutoCraftingTableBlockEntity(pos, state);
    }

    // Only the server ticks the table.
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return level.f_46443_ ? null : (lvl, pos, st, be) -> ((AutoCraftingTableBlockEntity) be).serverTick();
    }

    // The buffer carries pos to AutoCraftingTableMenu.fromNetwork on the client.
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only the server side with a ServerPlayer and a table entity at pos opens anything; the
        // client side falls straight through to the result.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer
                && level.m_7702_(pos) instanceof AutoCraftingTableBlockEntity table) {
            NetworkHooks.openScreen(serverPlayer, table, pos);
        }
        // Gives SUCCESS on the client and CONSUME on the server, whether or not a menu was opened.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    // Drops the contents before super removes the block entity.
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // When newState is still this block, for example a state change, the contents stay; any
        // other replacement, air included, drops them.
        if (!state.m_60713_(newState.m_60734_()) && level.m_7702_(pos) instanceof AutoCraftingTableBlockEntity table) {
            table.dropContents();
        }
        super.m_6810_(state, level, pos, newState, movedByPiston);
    }
}
