// Stand-in for PartPose: offset and rotation.
package net.minecraft.client.model.geom;

public final class PartPose {
	public static final PartPose ZERO = offset(0, 0, 0);
	public final float x, y, z, xRot, yRot, zRot;

	private PartPose(float... v) { x = v[0]; y = v[1]; z = v[2]; xRot = v[3]; yRot = v[4]; zRot = v[5]; }

	public static PartPose offset(float x, float y, float z) { return offsetAndRotation(x, y, z, 0, 0, 0); }
	public static PartPose offsetAndRotation(float x, float y, float z, float xRot, float yRot, float zRot) { return new PartPose(x, y, z, xRot, yRot, zRot); }
}
