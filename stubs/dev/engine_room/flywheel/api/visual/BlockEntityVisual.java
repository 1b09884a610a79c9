// Stand-in for Flywheel's BlockEntityVisual: a block entity's instanced look.
package dev.engine_room.flywheel.api.visual;

import java.util.function.Consumer;

import dev.engine_room.flywheel.api.instance.Instance;

public interface BlockEntityVisual<T> {
	void update(float partialTick);
	void delete();
	void collectCrumblingInstances(Consumer<Instance> consumer);
}
