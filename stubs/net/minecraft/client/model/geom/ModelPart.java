// Stand-in for ModelPart: a posed part tree that emits its boxes.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import java.util.stream.Stream;
import org.joml.*;

public final class ModelPart {
	private static final int[][] FACES = {{5, 4, 0, 1}, {3, 2, 6, 7}, {0, 4, 6, 2}, {1, 0, 2, 3}, {5, 1, 3, 7}, {4, 5, 7, 6}};
	private static final int[][] NORMALS = {{0, -1, 0}, {0, 1, 0}, {-1, 0, 0}, {0, 0, -1}, {1, 0, 0}, {0, 0, 1}};
	public float x, y, z, xRot, yRot, zRot, xScale = 1, yScale = 1, zScale = 1;
	public boolean visible = true;
	private final List<float[]> cubes;
	private final Map<String, ModelPart> children;
	private PartPose initialPose = PartPose.ZERO;

	public ModelPart(List<float[]> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }

	public void setInitialPose(PartPose pose) { initialPose = pose; }
	public void resetPose() { loadPose(initialPose); }

	public void loadPose(PartPose p) {
		x = p.x; y = p.y; z = p.z;
		xRot = p.xRot; yRot = p.yRot; zRot = p.zRot;
		xScale = yScale = zScale = 1;
	}

	public ModelPart getChild(String name) {
		ModelPart part = children.get(name);
		if (part == null) throw new NoSuchElementException("Can't find part " + name);
		return part;
	}

	public Stream<ModelPart> getAllParts() { return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::getAllParts)); }

	public void translateAndRotate(PoseStack pose) {
		pose.translate(x / 16, y / 16, z / 16);
		if (xRot != 0 || yRot != 0 || zRot != 0) pose.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
		if (xScale != 1 || yScale != 1 || zScale != 1) pose.scale(xScale, yScale, zScale);
	}

	public void render(PoseStack pose, VertexConsumer out, int light, int overlay) { render(pose, out, light, overlay, -1); }

	public void render(PoseStack pose, VertexConsumer out, int light, int overlay, int color) {
		if (!visible) return;
		pose.pushPose();
		translateAndRotate(pose);
		for (float[] c : cubes) emit(c, pose.last(), out, light, overlay, color);
		for (ModelPart child : children.values()) child.render(pose, out, light, overlay, color);
		pose.popPose();
	}

	private static void emit(float[] c, PoseStack.Pose pose, VertexConsumer out, int light, int overlay, int color) {
		float u = c[0], v = c[1], w = c[5], h = c[6], d = c[7], b = u + d, m = b + w, e = m + d, q = v + d, r = q + h;
		float[][] uv = {{b, v, m, q}, {m, q, m + w, v}, {u, q, b, r}, {b, q, m, r}, {m, q, e, r}, {e, q, e + w, r}};
		for (int f = 0; f < 6; f++) {
			Vector3f n = pose.normal().transform(new Vector3f(NORMALS[f][0], NORMALS[f][1], NORMALS[f][2])).normalize();
			for (int i = 0; i < 4; i++) {
				int k = FACES[f][i];
				Vector3f p = pose.pose().transformPosition(new Vector3f(c[2] + (k & 1) * w, c[3] + (k >> 1 & 1) * h, c[4] + (k >> 2) * d).div(16));
				out.addVertex(p.x, p.y, p.z, color, uv[f][i == 0 || i == 3 ? 2 : 0] / c[8], uv[f][i < 2 ? 1 : 3] / c[9], overlay, light, n.x, n.y, n.z);
			}
		}
	}
}
