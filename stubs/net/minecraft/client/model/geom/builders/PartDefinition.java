// Stand-in for PartDefinition: a part to bake.
package net.minecraft.client.model.geom.builders;

import java.util.*;
import net.minecraft.client.model.geom.*;

public class PartDefinition {
	private final List<float[]> boxes;
	private final PartPose pose;
	private final Map<String, PartDefinition> children = new LinkedHashMap<>();

	PartDefinition(List<float[]> boxes, PartPose pose) { this.boxes = boxes; this.pose = pose; }

	public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
		// The child keeps the builder's own list, so boxes added to the builder later still
		// appear, while the game copies them.
		PartDefinition child = new PartDefinition(cubes.boxes, pose);
		children.put(name, child);
		return child;
	}

	public ModelPart bake(int texWidth, int texHeight) {
		Map<String, ModelPart> parts = new LinkedHashMap<>();
		children.forEach((name, child) -> parts.put(name, child.bake(texWidth, texHeight)));
		ModelPart part = new ModelPart(boxes.stream().map(b -> { float[] c = Arrays.copyOf(b, 10); c[8] = texWidth; c[9] = texHeight; return c; }).toList(), parts);
		part.setInitialPose(pose);
		part.loadPose(pose);
		return part;
	}
}
