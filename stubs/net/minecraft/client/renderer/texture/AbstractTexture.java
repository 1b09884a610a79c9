// Stand-in for AbstractTexture: a texture with an id.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.TextureUtil;
import net.minecraft.server.packs.resources.ResourceManager;

public abstract class AbstractTexture implements AutoCloseable {
	protected int id = -1;

	public int getId() { return id == -1 ? id = TextureUtil.generateTextureId() : id; }
	public abstract void load(ResourceManager resources) throws java.io.IOException;
	/**
	 * Frees nothing here, while the game releases the GPU texture id.
	 */
	public void close() {}
}
