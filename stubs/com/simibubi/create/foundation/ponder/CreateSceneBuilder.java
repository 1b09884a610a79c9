// Stand-in for Create's CreateSceneBuilder.
package com.simibubi.create.foundation.ponder;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.createmod.ponder.api.scene.*;

public class CreateSceneBuilder extends SceneBuilder {
	public CreateSceneBuilder(SceneBuilder base) { super(base.level, base.steps); }

	public World world() { return new World(); }

	public class World extends SceneBuilder.World {
		/**
		 * The speed is applied at once here; in Create it is a queued scene instruction.
		 */
		public void setKineticSpeed(Selection s, float speed) {
			for (var p : s.positions) if (level.getBlockEntity(p) instanceof KineticBlockEntity be) be.setSpeed(speed);
			log("setKineticSpeed", s.positions, speed);
		}
	}
}
