// Stand-in for TextureUtil: texture ids; records prepareImage calls.
package com.mojang.blaze3d.platform;

import java.util.*;

public class TextureUtil {
	private static int nextId = 1;
	public static final List<int[]> prepared = new ArrayList<>();

	public static int generateTextureId() { return nextId++; }
	/**
	 * Records only, where the game allocates GL storage.
	 */
	public static void prepareImage(int id, int mipmapLevel, int width, int height) { prepared.add(new int[] {id, mipmapLevel, width, height}); }
}
