// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

/**
 * The render state. Nothing is sent to a graphics card; only the state that is read back is kept: the shader colour
 * (GuiGraphics records it with each blit), the shader, the texture in slot 0 and the blend's source factor (kept with
 * each Tesselator draw).
 */
public class RenderSystem {
	private static final float[] shaderColor = { 1.0F, 1.0F, 1.0F, 1.0F };
	private static ShaderInstance shader;
	private static ResourceLocation shaderTexture;
	private static GlStateManager.SourceFactor blendSource = GlStateManager.SourceFactor.SRC_ALPHA;

	public static void setShaderColor(float red, float green, float blue, float alpha) {
		shaderColor[0] = red;
		shaderColor[1] = green;
		shaderColor[2] = blue;
		shaderColor[3] = alpha;
	}

	/** A copy of the current shader colour, red, green, blue and alpha. */
	public static float[] getShaderColor() {
		return shaderColor.clone();
	}

	public static void setShader(Supplier<ShaderInstance> supplier) {
		shader = supplier.get();
	}

	public static ShaderInstance getShader() {
		return shader;
	}

	public static void setShaderTexture(int slot, ResourceLocation texture) {
		if (slot == 0)
			shaderTexture = texture;
	}

	public static ResourceLocation getShaderTexture() {
		return shaderTexture;
	}

	public static void enableBlend() {
	}

	public static void disableBlend() {
	}

	public static void defaultBlendFunc() {
		blendSource = GlStateManager.SourceFactor.SRC_ALPHA;
	}

	public static void blendFunc(GlStateManager.SourceFactor source, GlStateManager.DestFactor dest) {
		blendSource = source;
	}

	public static GlStateManager.SourceFactor getBlendSource() {
		return blendSource;
	}

	public static void enableDepthTest() {
	}

	public static void disableDepthTest() {
	}

	public static void depthMask(boolean write) {
	}

	public static void enableCull() {
	}

	public static void disableCull() {
	}
}
