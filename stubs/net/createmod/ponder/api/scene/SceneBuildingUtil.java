// Stand-in for Ponder's SceneBuildingUtil: grid positions, selections and vectors (one object serves all three).
package net.createmod.ponder.api.scene;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class SceneBuildingUtil {
	public SceneBuildingUtil grid() { return this; }
	public SceneBuildingUtil select() { return this; }
	public SceneBuildingUtil vector() { return this; }
	public BlockPos at(int x, int y, int z) { return new BlockPos(x, y, z); }
	public Selection position(int x, int y, int z) { return position(at(x, y, z)); }
	public Selection position(BlockPos pos) { return new Selection(pos); }
	public Vec3 topOf(BlockPos pos) { return new Vec3(pos.getX() + .5, pos.getY() + 1, pos.getZ() + .5); }
}
