// Stand-in for EntityModelSet: bakes registered model layers.
package net.minecraft.client.model.geom;

import java.util.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
	/**
	 * Filled directly here, while Minecraft refills it on each resource reload.
	 */
	public final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();

	public ModelPart bakeLayer(ModelLayerLocation location) {
		LayerDefinition layer = roots.get(location);
		if (layer == null) throw new IllegalArgumentException("No model for layer " + location);
		return layer.bakeRoot();
	}
}
