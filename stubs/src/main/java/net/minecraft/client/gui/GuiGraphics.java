// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector4f;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;

/**
 * Draws the GUI. Nothing reaches a screen: what is drawn is kept, in order, with its place in GUI pixels (after the
 * pose transform) and its colour, so that a test can read an overlay.
 */
public class GuiGraphics {
	/** A text drawn at (x, y), its colour as given (ARGB). */
	public record Text(String text, int x, int y, int color, boolean shadow) {
	}

	/** A filled rectangle from (x1, y1) to (x2, y2), colour ARGB. */
	public record Fill(int x1, int y1, int x2, int y2, int color) {
	}

	/** A texture drawn over a rectangle, with the shader colour (red, green, blue, alpha) in force. */
	public record Blit(ResourceLocation texture, int x1, int y1, int x2, int y2, float[] shaderColor) {
	}

	public final List<Text> texts = new ArrayList<>();
	public final List<Fill> fills = new ArrayList<>();
	public final List<Blit> blits = new ArrayList<>();
	private final PoseStack pose = new PoseStack();

	public PoseStack m_280168_() {
		return pose;
	}

	/** The texts drawn, in order. */
	public List<String> strings() {
		return texts.stream().map(Text::text).toList();
	}

	private int[] transform(float x, float y) {
		Vector4f point = pose.m_85850_().m_252922_().transform(new Vector4f(x, y, 0.0F, 1.0F));
		return new int[] { Math.round(point.x()), Math.round(point.y()) };
	}

	public void m_280509_(int x1, int y1, int x2, int y2, int color) {
		int[] a = transform(Math.min(x1, x2), Math.min(y1, y2));
		int[] b = transform(Math.max(x1, x2), Math.max(y1, y2));
		fills.add(new Fill(a[0], a[1], b[0], b[1], color));
	}

	public void fill(int x1, int y1, int x2, int y2, int color) {
		m_280509_(x1, y1, x2, y2, color);
	}

	/** Draws a text and returns the x where it ends. */
	public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
		if (text == null)
			return 0;
		int[] at = transform(x, y);
		texts.add(new Text(text, at[0], at[1], color, shadow));
		return x + font.m_92895_(text) + (shadow ? 1 : 0);
	}

	public int drawString(Font font, String text, int x, int y, int color, boolean shadow) {
		return m_280056_(font, text, x, y, color, shadow);
	}

	/** With a shadow. */
	public int drawString(Font font, String text, int x, int y, int color) {
		return m_280056_(font, text, x, y, color, true);
	}

	/** A region (u, v, uWidth x vHeight) of a texture, stretched over width x height at (x, y). */
	public void blit(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth,
			int textureHeight) {
		int[] a = transform(x, y);
		int[] b = transform(x + width, y + height);
		blits.add(new Blit(texture, a[0], a[1], b[0], b[1], RenderSystem.getShaderColor()));
	}

	/** A width x height region of a texture at (u, v), drawn at (x, y) unscaled. */
	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		blit(texture, x, y, width, height, u, v, width, height, textureWidth, textureHeight);
	}
}
