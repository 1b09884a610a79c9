// Stand-in for Create's IBE: a block with a typed block entity: creation, ticking, use, removal.
package com.simibubi.create.foundation.block;

import java.util.function.Function;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public interface IBE<T extends BlockEntity> extends EntityBlock {
	Class<T> getBlockEntityClass();
	BlockEntityType<? extends T> getBlockEntityType();

	private <R> R use(BlockGetter level, BlockPos pos, Function<T, R> action, R orElse) {
		BlockEntity be = level.getBlockEntity(pos);
		return getBlockEntityClass().isInstance(be) ? action.apply(getBlockEntityClass().cast(be)) : orElse;
	}

	default InteractionResult onBlockEntityUse(BlockGetter level, BlockPos pos, Function<T, InteractionResult> action) { return use(level, pos, action, InteractionResult.PASS); }

	default ItemInteractionResult onBlockEntityUseItemOn(BlockGetter level, BlockPos pos, Function<T, ItemInteractionResult> action) {
		return use(level, pos, action, ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION);
	}

	default BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return getBlockEntityType().create(pos, state); }

	default <S extends BlockEntity> BlockEntityTicker<S> getTicker(Level level, BlockState state, BlockEntityType<S> type) {
		return (l, p, s, be) -> { if (be instanceof KineticBlockEntity k) k.tick(); };
	}

	static void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState) {
		if (!state.hasBlockEntity() || state.is(newState.getBlock()) && newState.hasBlockEntity()) return;
		if (level.getBlockEntity(pos) instanceof KineticBlockEntity be) be.destroy();
		level.removeBlockEntity(pos);
	}
}
