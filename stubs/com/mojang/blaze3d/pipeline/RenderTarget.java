// Stand-in for RenderTarget: a framebuffer; no GL.
package com.mojang.blaze3d.pipeline;

public abstract class RenderTarget {
	protected int colorTextureId;

	public RenderTarget(boolean useDepth) {}

	public void resize(int width, int height, boolean clearError) {
		colorTextureId = com.mojang.blaze3d.platform.TextureUtil.generateTextureId();
	}

	/**
	 * These do nothing here, where the game's versions issue GL calls.
	 */
	public void setClearColor(float r, float g, float b, float a) {}
	public void clear(boolean clearError) {}
	public void bindWrite(boolean setViewport) {}
	public void unbindWrite() {}
	public int getColorTextureId() { return colorTextureId; }
}
