// Stand-in for Create's AllPartialModels.
package com.simibubi.create;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

public class AllPartialModels {
	public static final PartialModel SHAFT_HALF = new PartialModel(Create.asResource("block/shaft_half"));
}
