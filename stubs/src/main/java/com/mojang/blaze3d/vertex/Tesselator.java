// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

/**
 * The shared immediate-mode builder. Ending a batch "draws" it: the draw is kept with its vertex count and the shader,
 * texture, shader colour and blend source factor in force, so a test can read what a frame drew.
 */
public class Tesselator {
	/** One batch drawn. */
	public record Draw(VertexFormat.Mode mode, int vertices, ShaderInstance shader, ResourceLocation texture, float[] color,
			GlStateManager.SourceFactor blendSource) {
	}

	private static final Tesselator INSTANCE = new Tesselator();
	private final BufferBuilder builder = new BufferBuilder();
	/** The draws since the last clear (the client clears them at the start of each frame). */
	public final List<Draw> draws = new ArrayList<>();

	public static Tesselator m_85913_() {
		return INSTANCE;
	}

	public BufferBuilder m_85915_() {
		return builder;
	}

	public void m_85914_() {
		VertexFormat.Mode mode = builder.mode();
		int count = builder.end();
		draws.add(new Draw(mode, count, RenderSystem.getShader(), RenderSystem.getShaderTexture(), RenderSystem.getShaderColor(), RenderSystem.getBlendSource()));
	}

	/** All vertices in the draws kept. */
	public int drawnVertices() {
		return draws.stream().mapToInt(Draw::vertices).sum();
	}
}
