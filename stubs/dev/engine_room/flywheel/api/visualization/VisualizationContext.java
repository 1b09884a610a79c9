// Stand-in for Flywheel's VisualizationContext: records the instances made, with their model.
package dev.engine_room.flywheel.api.visualization;

import java.util.*;
import java.util.function.Supplier;

import dev.engine_room.flywheel.api.instance.Instance;
import net.minecraft.resources.ResourceLocation;

public class VisualizationContext {
	public final Map<Instance, ResourceLocation> instances = new HashMap<>();

	public VisualizationContext instancerProvider() { return this; }
	/**
	 * Each created instance is recorded with its location; Flywheel's instancer takes an instance
	 * type and a model.
	 */
	public <I extends Instance> Instancer<I> instancer(Supplier<I> type, ResourceLocation model) { return () -> { I i = type.get(); instances.put(i, model); return i; }; }

	public interface Instancer<I> {
		I createInstance();
	}
}
