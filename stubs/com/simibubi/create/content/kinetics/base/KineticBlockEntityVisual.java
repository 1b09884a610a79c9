// Stand-in for Create's KineticBlockEntityVisual: base of instanced kinetic visuals.
package com.simibubi.create.content.kinetics.base;

import dev.engine_room.flywheel.api.visual.BlockEntityVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.BlockState;

public abstract class KineticBlockEntityVisual<T extends KineticBlockEntity> implements BlockEntityVisual<T> {
	protected final VisualizationContext context;
	protected final T blockEntity;
	protected final BlockState blockState;

	public KineticBlockEntityVisual(VisualizationContext context, T blockEntity, float partialTick) {
		this.context = context;
		this.blockEntity = blockEntity;
		blockState = blockEntity.getBlockState();
	}

	static Direction.Axis rotationAxis(BlockState state) { return state.getBlock() instanceof IRotate r ? r.getRotationAxis(state) : Direction.Axis.Y; }
	protected Direction.Axis rotationAxis() { return rotationAxis(blockState); }
	protected VisualizationContext instancerProvider() { return context; }
	protected BlockPos getVisualPosition() { return blockEntity.getBlockPos(); }

	// No light engine here: lit full bright.
	protected void relight(RotatingInstance... instances) {
		for (RotatingInstance i : instances) if (i != null) i.light = LightTexture.FULL_BRIGHT;
	}

	public void update(float partialTick) {}
	public void updateLight(float partialTick) {}
	protected abstract void _delete();
	public void delete() { _delete(); }
}
