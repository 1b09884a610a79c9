// Stand-in for BakedModel.
package net.minecraft.client.resources.model;

public interface BakedModel {
	boolean isGui3d();
	boolean isCustomRenderer();
}
