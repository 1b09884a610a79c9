// Stand-in for CubeListBuilder: boxes of a part.
package net.minecraft.client.model.geom.builders;

import java.util.*;

public class CubeListBuilder {
	final List<float[]> boxes = new ArrayList<>();
	private int u, v;

	public static CubeListBuilder create() { return new CubeListBuilder(); }
	public CubeListBuilder texOffs(int u, int v) { this.u = u; this.v = v; return this; }
	/**
	 * Boxes carry no mirror or inflation here, unlike the game's builder.
	 */
	public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d) { boxes.add(new float[] {u, v, x, y, z, w, h, d}); return this; }
}
