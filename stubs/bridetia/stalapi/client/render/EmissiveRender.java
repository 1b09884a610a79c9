// Stand-in for the maker's library's EmissiveRender (small replacement).
package bridetia.stalapi.client.render;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.LightTexture;

public class EmissiveRender {
	public static void emissiveRender(PoseStack p, VertexConsumer out, ModelPart part, int overlay) { emissiveRender(p, out, part, overlay, -1); }
	public static void emissiveRender(PoseStack p, VertexConsumer out, ModelPart part, int overlay, int argb) { part.render(p, out, LightTexture.FULL_BRIGHT, overlay, argb); }

	public static void negativeCubeEmissiveRender(PoseStack p, VertexConsumer out, ModelPart part, int overlay, int argb) {
		part.xScale = -part.xScale;
		emissiveRender(p, out, part, overlay, argb);
		part.xScale = -part.xScale;
	}
}
