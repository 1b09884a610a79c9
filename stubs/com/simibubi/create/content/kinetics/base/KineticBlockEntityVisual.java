// Stand-in for Create's KineticBlockEntityVisual (no light engine here: relight lights full bright).
package com.simibubi.create.content.kinetics.base;

import java.util.function.Consumer;

import dev.engine_room.flywheel.api.instance.Instance;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.BlockState;

public abstract class KineticBlockEntityVisual<T extends KineticBlockEntity> {
	protected final VisualizationContext context;
	protected final T blockEntity;
	protected final BlockState blockState;

	public KineticBlockEntityVisual(VisualizationContext c, T be, float partialTick) { context = c; blockEntity = be; blockState = be.getBlockState(); }

	protected Direction.Axis rotationAxis() { return ((IRotate) blockState.getBlock()).getRotationAxis(blockState); }
	/**
	 * Gives the context itself, which records each instance made; Flywheel's returns a separate
	 * instancer provider.
	 */
	protected VisualizationContext instancerProvider() { return context; }
	protected BlockPos getVisualPosition() { return blockEntity.getBlockPos(); }
	protected void relight(RotatingInstance... instances) { for (var i : instances) if (i != null) i.light = LightTexture.FULL_BRIGHT; }
	public void update(float partialTick) {}
	public void updateLight(float partialTick) {}
	protected abstract void _delete();
	public abstract void collectCrumblingInstances(Consumer<Instance> c);
}
