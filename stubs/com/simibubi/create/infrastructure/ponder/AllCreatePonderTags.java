// Stand-in for Create's AllCreatePonderTags.
package com.simibubi.create.infrastructure.ponder;

import com.simibubi.create.Create;

import net.minecraft.resources.ResourceLocation;

public class AllCreatePonderTags {
	public static final ResourceLocation KINETIC_APPLIANCES = Create.asResource("kinetic_appliances");
}
