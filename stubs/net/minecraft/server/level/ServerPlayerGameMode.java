// Stand-in for Minecraft's ServerPlayerGameMode: turns use clicks into block/item calls.
package net.minecraft.server.level;

import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
	public ServerPlayerGameMode(ServerPlayer player) {}

	public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
		BlockState state = level.getBlockState(hit.getBlockPos());
		ItemInteractionResult r = state.useItemOn(stack, level, player, hand, hit);
		if (r.consumesAction()) return r.result();
		if (r == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND) {
			InteractionResult r2 = state.useWithoutItem(level, player, hit);
			if (r2.consumesAction()) return r2;
		}
		// Returns PASS here without trying the item's own useOn, which the game's version calls
		// next.
		return InteractionResult.PASS;
	}

	public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
		InteractionResultHolder<ItemStack> r = stack.use(level, player, hand);
		if (r.getObject() != stack) player.setItemInHand(hand, r.getObject());
		return r.getResult();
	}
}
