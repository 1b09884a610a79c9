// Stand-in for ItemTransform: a display rotation, translation, scale.
package net.minecraft.client.renderer.block.model;

import com.mojang.blaze3d.vertex.PoseStack;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class ItemTransform {
	public static final ItemTransform NO_TRANSFORM = new ItemTransform(new Vector3f(), new Vector3f(), new Vector3f(1));
	public final Vector3f rotation, translation, scale;

	public ItemTransform(Vector3f rotation, Vector3f translation, Vector3f scale) { this.rotation = rotation; this.translation = translation; this.scale = scale; }

	public void apply(boolean leftHand, PoseStack pose) {
		if (this == NO_TRANSFORM) return;
		float s = leftHand ? -1 : 1, k = (float) Math.PI / 180;
		pose.translate(s * translation.x, translation.y, translation.z);
		pose.mulPose(new Quaternionf().rotationXYZ(rotation.x * k, s * rotation.y * k, s * rotation.z * k));
		pose.scale(scale.x, scale.y, scale.z);
	}
}
