// Stand-in for BufferBuilder: records its vertices.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class BufferBuilder implements VertexConsumer {
	public final List<Vertex> vertices = new ArrayList<>();

	/**
	 * Mode and format are ignored.
	 */
	public BufferBuilder(VertexFormat.Mode mode, VertexFormat format) {}

	private Vertex last() { return vertices.get(vertices.size() - 1); }
	public VertexConsumer addVertex(float x, float y, float z) { vertices.add(new Vertex(x, y, z)); return this; }
	public VertexConsumer setColor(int argb) { last().color = argb; return this; }
	public VertexConsumer setUv(float u, float v) { last().u = u; last().v = v; return this; }
	public VertexConsumer setOverlay(int packed) { last().overlay = packed; return this; }
	public VertexConsumer setLight(int packed) { last().light = packed; return this; }
	public VertexConsumer setNormal(float x, float y, float z) { last().normal = new float[] {x, y, z}; return this; }
	/**
	 * An empty builder gives an empty mesh here, unlike the game, which throws
	 * IllegalStateException.
	 */
	public MeshData buildOrThrow() { return new MeshData(List.copyOf(vertices)); }

	public static class Vertex {
		public final float x, y, z;
		public int color = -1, overlay, light;
		public float u, v;
		public float[] normal;
		Vertex(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
	}
}
