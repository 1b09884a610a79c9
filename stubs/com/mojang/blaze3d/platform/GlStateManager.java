// Stand-in for GlStateManager: blend factor names.
package com.mojang.blaze3d.platform;

public class GlStateManager {
	public enum SourceFactor { SRC_ALPHA, DST_ALPHA }
	public enum DestFactor { ONE_MINUS_SRC_ALPHA, ONE_MINUS_DST_ALPHA }
}
