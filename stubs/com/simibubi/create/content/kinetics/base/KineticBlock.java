// Stand-in for Create's KineticBlock.
package com.simibubi.create.content.kinetics.base;

import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class KineticBlock extends Block implements IRotate {
	public KineticBlock(Properties p) { super(p); }

	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) { IBE.onRemove(state, level, pos, newState); }
}
