// Stand-in for VertexFormat.
package com.mojang.blaze3d.vertex;

public record VertexFormat(String name) {
	public enum Mode { QUADS }
}
