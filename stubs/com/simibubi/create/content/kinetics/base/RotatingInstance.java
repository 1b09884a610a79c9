// Stand-in for Create's RotatingInstance: records what it was set to.
package com.simibubi.create.content.kinetics.base;

import dev.engine_room.flywheel.api.instance.Instance;
import net.minecraft.core.*;

public class RotatingInstance implements Instance {
	public float speed;
	public Vec3i position;
	public Direction from, to;
	public int light, changes;
	public boolean deleted;

	/**
	 * Only the speed is copied; Create's setup also sets the axis and offset.
	 */
	public RotatingInstance setup(KineticBlockEntity be) { speed = be.getSpeed(); return this; }
	public RotatingInstance setPosition(Vec3i p) { position = p; return this; }
	public RotatingInstance rotateToFace(Direction from, Direction to) { this.from = from; this.to = to; return this; }
	public void setChanged() { changes++; }
	public void delete() { deleted = true; }
}
