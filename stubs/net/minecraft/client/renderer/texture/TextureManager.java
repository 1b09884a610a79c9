// Stand-in for TextureManager: loads and ticks textures.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class TextureManager {
	public final Map<ResourceLocation, AbstractTexture> byPath = new HashMap<>();
	private final ResourceManager resources;

	public TextureManager(ResourceManager resources) { this.resources = resources; }

	public void register(ResourceLocation location, AbstractTexture texture) {
		try {
			texture.load(resources);
		} catch (IOException e) {
			System.err.println("Failed to load texture: " + location + ": " + e);
			// A failed load leaves nothing registered here, while the game stores its missing
			// texture in its place.
			return;
		}
		AbstractTexture old = byPath.put(location, texture);
		if (old != null) old.close();
	}

	public void tick() { byPath.values().forEach(t -> { if (t instanceof Tickable k) k.tick(); }); }
}
