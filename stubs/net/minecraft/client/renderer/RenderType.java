// Stand-in for RenderType: a name and a texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
	public static RenderType entityCutoutNoCull(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }
	public static RenderType entityTranslucentEmissive(ResourceLocation texture) { return new RenderType("entity_translucent_emissive", texture); }
	public static RenderType eyes(ResourceLocation texture) { return new RenderType("eyes", texture); }
	public static RenderType endGateway() { return new RenderType("end_gateway", null); }
}
