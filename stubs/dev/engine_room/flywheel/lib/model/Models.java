// Stand-in for Flywheel's Models (models as locations).
package dev.engine_room.flywheel.lib.model;

import net.minecraft.resources.ResourceLocation;

public class Models {
	public static ResourceLocation partial(ResourceLocation partial) { return partial; }
}
