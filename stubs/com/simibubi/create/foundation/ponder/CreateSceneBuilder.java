// Stand-in for Create's CreateSceneBuilder: Ponder's scene builder plus kinetic instructions.
package com.simibubi.create.foundation.ponder;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.createmod.ponder.api.scene.*;
import net.minecraft.core.BlockPos;

public class CreateSceneBuilder extends SceneBuilder {
	public CreateSceneBuilder(SceneBuilder base) { super(base.level, base.steps); }

	public WorldInstructions world() { return new WorldInstructions(); }

	public class WorldInstructions extends SceneBuilder.WorldInstructions {
		public void setKineticSpeed(Selection selection, float speed) {
			for (BlockPos pos : selection.positions) if (level.getBlockEntity(pos) instanceof KineticBlockEntity be) be.setSpeed(speed);
			log("setKineticSpeed", selection, speed);
		}
	}
}
