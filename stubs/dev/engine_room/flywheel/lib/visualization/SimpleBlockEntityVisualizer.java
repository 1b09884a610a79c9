// Stand-in for Flywheel's SimpleBlockEntityVisualizer.
package dev.engine_room.flywheel.lib.visualization;

import java.util.*;

import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import net.minecraft.world.level.block.entity.*;

public class SimpleBlockEntityVisualizer {
	public static final Map<BlockEntityType<?>, Factory<?>> VISUALIZERS = new HashMap<>();

	public static <T extends BlockEntity> Builder<T> builder(BlockEntityType<T> type) { return new Builder<>(type, null); }

	public interface Factory<T> {
		Object create(VisualizationContext ctx, T be, float partialTick);
	}

	public record Builder<T extends BlockEntity>(BlockEntityType<T> type, Factory<T> factory) {
		public Builder<T> factory(Factory<T> f) { return new Builder<>(type, f); }
		/**
		 * This only records the factory, where Flywheel registers a visualizer for the type.
		 */
		public void apply() { VISUALIZERS.put(type, factory); }
	}
}
