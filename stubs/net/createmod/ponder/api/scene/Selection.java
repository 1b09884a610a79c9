// Stand-in for Ponder's Selection: a set of scene positions.
package net.createmod.ponder.api.scene;

import java.util.*;

import net.minecraft.core.BlockPos;

public class Selection {
	public final Set<BlockPos> positions = new LinkedHashSet<>();

	public Selection(BlockPos... positions) { this.positions.addAll(List.of(positions)); }
	public Selection add(Selection other) { positions.addAll(other.positions); return this; }
	public String toString() { return positions.toString(); }
}
