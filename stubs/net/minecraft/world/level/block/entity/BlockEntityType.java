// Stand-in for Minecraft's BlockEntityType: block entity factory plus valid blocks.
package net.minecraft.world.level.block.entity;

import com.mojang.datafixers.types.Type;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
	private final BlockEntitySupplier<? extends T> factory;
	private final Set<Block> validBlocks;

	/**
	 * Set.of throws if a block is passed twice; Minecraft's builder drops duplicates.
	 */
	private BlockEntityType(BlockEntitySupplier<? extends T> factory, Block... blocks) { this.factory = factory; validBlocks = Set.of(blocks); }

	public T create(BlockPos pos, BlockState state) { return factory.create(pos, state); }
	public boolean isValid(BlockState state) { return validBlocks.contains(state.getBlock()); }

	public interface BlockEntitySupplier<T extends BlockEntity> { T create(BlockPos pos, BlockState state); }

	public static final class Builder<T extends BlockEntity> {
		private final BlockEntityType<T> type;

		private Builder(BlockEntityType<T> type) { this.type = type; }

		public static <T extends BlockEntity> Builder<T> of(BlockEntitySupplier<? extends T> factory, Block... blocks) {
			return new Builder<>(new BlockEntityType<>(factory, blocks));
		}

		public BlockEntityType<T> build(Type<?> dataType) { return type; }
	}
}
