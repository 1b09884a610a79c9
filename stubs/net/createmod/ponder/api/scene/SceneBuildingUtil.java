// Stand-in for Ponder's SceneBuildingUtil (one object for grid/select/vector).
package net.createmod.ponder.api.scene;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class SceneBuildingUtil {
	public SceneBuildingUtil grid() { return this; }
	public SceneBuildingUtil select() { return this; }
	public SceneBuildingUtil vector() { return this; }
	public BlockPos at(int x, int y, int z) { return new BlockPos(x, y, z); }
	public Selection position(int x, int y, int z) { return position(at(x, y, z)); }

	public Selection position(BlockPos pos) {
		Selection s = new Selection();
		s.positions.add(pos);
		return s;
	}

	public Vec3 topOf(BlockPos p) { return new Vec3(p.getX() + .5, p.getY() + 1, p.getZ() + .5); }
}
