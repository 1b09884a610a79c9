// Stand-in for DefaultVertexFormat.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
	/**
	 * Formats carry only a name.
	 */
	public static final VertexFormat POSITION_COLOR = new VertexFormat("position_color"), POSITION_TEX = new VertexFormat("position_tex");
}
