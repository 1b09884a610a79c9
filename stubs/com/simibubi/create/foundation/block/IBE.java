// Stand-in for Create's IBE: creates, ticks, uses and removes the block entity.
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

	private <R> R use(BlockGetter l, BlockPos p, Function<T, R> action, R orElse) {
		BlockEntity be = l.getBlockEntity(p);
		return getBlockEntityClass().isInstance(be) ? action.apply(getBlockEntityClass().cast(be)) : orElse;
	}

	default InteractionResult onBlockEntityUse(BlockGetter l, BlockPos p, Function<T, InteractionResult> a) { return use(l, p, a, InteractionResult.PASS); }
	default ItemInteractionResult onBlockEntityUseItemOn(BlockGetter l, BlockPos p, Function<T, ItemInteractionResult> a) { return use(l, p, a, ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION); }
	default BlockEntity newBlockEntity(BlockPos p, BlockState s) { return getBlockEntityType().create(p, s); }
	/**
	 * Ticks only kinetic block entities; Create's IBE ticks any smart block entity and gives no
	 * ticker otherwise.
	 */
	default <E extends BlockEntity> BlockEntityTicker<E> getTicker(Level l, BlockState s, BlockEntityType<E> t) { return (level, p, state, be) -> { if (be instanceof KineticBlockEntity k) k.tick(); }; }

	static void onRemove(BlockState s, Level l, BlockPos p, BlockState newState) {
		if (!s.hasBlockEntity() || s.is(newState.getBlock()) && newState.hasBlockEntity()) return;
		// Only kinetic block entities are destroyed here; Create destroys any smart block entity.
		if (l.getBlockEntity(p) instanceof KineticBlockEntity be) be.destroy();
		l.removeBlockEntity(p);
	}
}
