// Stand-in for TextureTarget: an off-screen RenderTarget.
package com.mojang.blaze3d.pipeline;

public class TextureTarget extends RenderTarget {
	public TextureTarget(int width, int height, boolean useDepth, boolean clearError) {
		super(useDepth);
		resize(width, height, clearError);
	}
}
