// Stand-in for Flywheel's SimpleBlockEntityVisualizer: a visual factory per block entity type.
package dev.engine_room.flywheel.lib.visualization;

import java.util.*;

import dev.engine_room.flywheel.api.visual.BlockEntityVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import net.minecraft.world.level.block.entity.*;

public class SimpleBlockEntityVisualizer {
	public static final Map<BlockEntityType<?>, Factory<?>> VISUALIZERS = new HashMap<>();

	public static <T extends BlockEntity> Builder<T> builder(BlockEntityType<T> type) { return new Builder<>(type, null); }

	@SuppressWarnings("unchecked")
	public static <T extends BlockEntity> BlockEntityVisual<? super T> createVisual(VisualizationContext ctx, T be, float partialTick) {
		return ((Factory<T>) VISUALIZERS.get(be.getType())).create(ctx, be, partialTick);
	}

	public interface Factory<T> {
		BlockEntityVisual<? super T> create(VisualizationContext ctx, T be, float partialTick);
	}

	public record Builder<T extends BlockEntity>(BlockEntityType<T> type, Factory<T> factory) {
		public Builder<T> factory(Factory<T> f) { return new Builder<>(type, f); }
		public void apply() { VISUALIZERS.put(type, factory); }
	}
}
