// Stand-in for the maker's library's EmissiveRender (small replacement): model parts drawn at full brightness.
package bridetia.stalapi.client.render;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.LightTexture;

public class EmissiveRender {
	public static void emissiveRender(PoseStack pose, VertexConsumer out, ModelPart part, int overlay) { emissiveRender(pose, out, part, overlay, -1); }
	public static void emissiveRender(PoseStack pose, VertexConsumer out, ModelPart part, int overlay, int argb) { part.render(pose, out, LightTexture.FULL_BRIGHT, overlay, argb); }

	// Mirrored on X about the part's pivot: a pivot-centred shell stays in place, its faces wound inward.
	public static void negativeCubeEmissiveRender(PoseStack pose, VertexConsumer out, ModelPart part, int overlay, int argb) {
		part.xScale = -part.xScale;
		emissiveRender(pose, out, part, overlay, argb);
		part.xScale = -part.xScale;
	}
}
