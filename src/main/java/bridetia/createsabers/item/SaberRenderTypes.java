package bridetia.createsabers.item;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * Render types of the glowing blade.
 */
final class SaberRenderTypes {
	private SaberRenderTypes() {}

	/**
	 * With bloom the blade adds its light like glowing eyes; without it, as in the GUI, it is a
	 * plain full-bright translucent layer.
	 */
	static RenderType glowingTranslucent(ResourceLocation texture, boolean bloom) {
		return bloom ? RenderType.eyes(texture) : RenderType.entityTranslucentEmissive(texture);
	}
}
