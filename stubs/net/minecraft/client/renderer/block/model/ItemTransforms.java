// Stand-in for ItemTransforms: a transform per context.
package net.minecraft.client.renderer.block.model;

import net.minecraft.world.item.ItemDisplayContext;

public class ItemTransforms {
	private final ItemTransform[] byContext;

	public ItemTransforms(ItemTransform thirdLeft, ItemTransform thirdRight, ItemTransform firstLeft, ItemTransform firstRight, ItemTransform head, ItemTransform gui, ItemTransform ground, ItemTransform fixed) {
		byContext = new ItemTransform[] {ItemTransform.NO_TRANSFORM, thirdLeft, thirdRight, firstLeft, firstRight, head, gui, ground, fixed};
	}

	public ItemTransform getTransform(ItemDisplayContext context) { return byContext[context.ordinal()]; }
}
