// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/** An image in memory, one int per pixel in the game's ABGR order; PNG data is decoded with ImageIO. */
public class NativeImage implements AutoCloseable {
	private final int width;
	private final int height;
	private final int[] pixels;

	public NativeImage(int width, int height, boolean useCalloc) {
		if (width <= 0 || height <= 0)
			throw new IllegalArgumentException("Invalid texture size: " + width + "x" + height);
		this.width = width;
		this.height = height;
		this.pixels = new int[width * height];
	}

	/** Decodes an image (PNG) from a stream. */
	public static NativeImage m_85058_(InputStream in) throws IOException {
		BufferedImage image = ImageIO.read(in);
		if (image == null)
			throw new IOException("Could not load image: no decoder for the data");
		NativeImage out = new NativeImage(image.getWidth(), image.getHeight(), true);
		for (int y = 0; y < out.height; y++)
			for (int x = 0; x < out.width; x++) {
				int argb = image.getRGB(x, y);
				int abgr = (argb & 0xFF00FF00) | ((argb >> 16) & 0xFF) | ((argb & 0xFF) << 16);
				out.pixels[y * out.width + x] = abgr;
			}
		return out;
	}

	public void m_84988_(int x, int y, int abgr) {
		if (x < 0 || x >= width || y < 0 || y >= height)
			throw new IllegalArgumentException("(" + x + ", " + y + ") outside of image bounds (" + width + ", " + height + ")");
		pixels[y * width + x] = abgr;
	}

	@Override
	public void close() {
	}
}
