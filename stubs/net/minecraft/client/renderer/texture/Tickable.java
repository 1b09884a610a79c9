// Stand-in for Tickable.
package net.minecraft.client.renderer.texture;

public interface Tickable {
	void tick();
}
