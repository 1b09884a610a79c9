// Stand-in for Create's AllPartialModels (models as locations).
package com.simibubi.create;

import net.minecraft.resources.ResourceLocation;

public class AllPartialModels {
	public static final ResourceLocation SHAFT_HALF = Create.asResource("block/shaft_half");
}
