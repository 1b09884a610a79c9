// Stand-in for Ponder's Selection: scene positions.
package net.createmod.ponder.api.scene;

import java.util.*;

import net.minecraft.core.BlockPos;

public class Selection {
	public final Set<BlockPos> positions = new HashSet<>();

	public Selection add(Selection other) { positions.addAll(other.positions); return this; }
}
