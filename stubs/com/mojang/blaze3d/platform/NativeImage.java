// Stand-in for NativeImage: a PNG read by ImageIO; uploads recorded.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.*;
import java.util.*;
import javax.imageio.ImageIO;

public class NativeImage implements AutoCloseable {
	private final BufferedImage image;
	public final List<int[]> uploads = new ArrayList<>();
	public boolean closed;

	private NativeImage(BufferedImage image) { this.image = image; }

	public static NativeImage read(InputStream in) throws IOException {
		BufferedImage image = ImageIO.read(in);
		if (image == null) throw new IOException("Could not load image");
		return new NativeImage(image);
	}

	public int getWidth() { return image.getWidth(); }
	public int getHeight() { return image.getHeight(); }
	/**
	 * Only records its arguments: nothing reaches GL, and unlike the game, autoClose never closes
	 * the image.
	 */
	public void upload(int level, int x, int y, int skipPixels, int skipRows, int width, int height, boolean blur, boolean clamp, boolean mipmap, boolean autoClose) {
		uploads.add(new int[] {level, x, y, skipPixels, skipRows, width, height});
	}
	public void close() { closed = true; }
}
