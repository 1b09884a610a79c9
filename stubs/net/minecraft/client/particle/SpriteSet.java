// Stand-in for SpriteSet (no atlas here).
package net.minecraft.client.particle;

public interface SpriteSet {}
