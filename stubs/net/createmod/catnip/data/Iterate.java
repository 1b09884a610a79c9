// Stand-in for Catnip's Iterate.
package net.createmod.catnip.data;

import java.util.Arrays;

import net.minecraft.core.Direction;

public class Iterate {
	public static Direction[] directionsInAxis(Direction.Axis a) { return Arrays.stream(Direction.values()).filter(d -> d.getAxis() == a).toArray(Direction[]::new); }
}
