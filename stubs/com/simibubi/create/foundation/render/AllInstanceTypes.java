// Stand-in for Create's AllInstanceTypes.
package com.simibubi.create.foundation.render;

import java.util.function.Supplier;

import com.simibubi.create.content.kinetics.base.RotatingInstance;

public class AllInstanceTypes {
	/**
	 * A plain supplier here; Create's ROTATING is a Flywheel instance type.
	 */
	public static final Supplier<RotatingInstance> ROTATING = RotatingInstance::new;
}
