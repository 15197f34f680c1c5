package net.mcreator.outermines.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Height indicator HUD for tracking space fog transition
 * Shows player height and fog density thresholds
 */
@Mod.EventBusSubscriber(modid = "outer_mines", value = Dist.CLIENT)
public class HeightIndicatorHUD {

	// Fog density thresholds (blocks)
	private static final double FOG_START = 200.0;
	/**
	 * Status bands: below 200 Normal, 200 to 280 fog building, 280 to 380 near space, and 380 or
	 * more outer space.
	 */
	private static final double TRANSITION_START = 280.0;
	private static final double SPACE_BOUNDARY = 380.0;

	// HUD position
	private static final int HUD_X = 10;
	private static final int HUD_Y = 10;

	@SubscribeEvent
	public static void onRenderGui(RenderGuiEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		LocalPlayer player = mc.player;

		if (player == null || player.level() == null) {
			return;
		}

		Level level = player.level();
		// Only the overworld shows this HUD. Every other dimension, space included, gets nothing.
		boolean isOverworld = level.dimension() == Level.OVERWORLD;

		if (!isOverworld) {
			return;
		}

		// The HUD appears from Y 150, so the Normal band only ever covers 150 to 200.
		double playerY = player.getY();

		// Only show HUD at high altitudes
		if (playerY < 150) {
			return;
		}

		GuiGraphics guiGraphics = event.getGuiGraphics();
		renderHeightDisplay(guiGraphics, playerY);
	}

	private static void renderHeightDisplay(GuiGraphics guiGraphics, double playerY) {
		// Height text
		String heightText = String.format("Altitude: %.1f m", playerY);

		// Status text based on altitude
		String status;
		int color;

		if (playerY < FOG_START) {
			status = "Normal";
			color = 0xFF00FF00; // Green
		} else if (playerY < TRANSITION_START) {
			status = "High Altitude - Fog Building";
			color = 0xFFFFFF00; // Yellow
		} else if (playerY < SPACE_BOUNDARY) {
			status = "Stratosphere - Near Space";
			color = 0xFFFF8800; // Orange
		} else {
			status = "Outer Space";
			color = 0xFF0088FF; // Blue
		}

		// Draw height text
		guiGraphics.drawString(
			Minecraft.getInstance().font,
			heightText,
			HUD_X,
			HUD_Y,
			0xFFFFFFFF,
			true
		);

		// Draw status
		guiGraphics.drawString(
			Minecraft.getInstance().font,
			status,
			HUD_X,
			HUD_Y + 12,
			color,
			true
		);

		// Draw fog progress bar
		int barWidth = 150;
		int barHeight = 8;
		int barX = HUD_X;
		int barY = HUD_Y + 26;

		// Border (drawn first so the bar stays visible on top)
		guiGraphics.fill(barX - 1, barY - 1, barX + barWidth + 1, barY + barHeight + 1, 0xFF888888);

		// Background
		guiGraphics.fill(barX, barY, barX + barWidth, barY + barHeight, 0xFF333333);

		// Fog progress (from fog start to space boundary)
		double fogProgress = (playerY - FOG_START) / (SPACE_BOUNDARY - FOG_START);
		// Maps Y 200..380 onto 0..1 and clamps it. For example, Y 290 gives 90/180 = 0.5, a
		// 75-pixel bar.
		fogProgress = Math.max(0, Math.min(1.0, fogProgress));

		int fogBarWidth = (int)(barWidth * fogProgress);

		// Color interpolation
		int fogColor = interpolateColor(fogProgress);

		guiGraphics.fill(barX, barY, barX + fogBarWidth, barY + barHeight, fogColor);

		// Labels
		guiGraphics.drawString(Minecraft.getInstance().font, "Surface", barX, barY - 10, 0xFF00FF00, false);
		// The Space label sits 30 pixels left of the bar's right end.
		guiGraphics.drawString(Minecraft.getInstance().font, "Space", barX + barWidth - 30, barY - 10, 0xFF0088FF, false);
	}

	/**
	 * Three segments split at 0.33 and 0.66. Input is expected in 0..1, as the caller clamps it.
	 * For example, 0.165 gives t = 0.5, red 127, colour 0xFF7FFF00.
	 */
	private static int interpolateColor(double progress) {
		// Gradient: Green -> Yellow -> Orange -> Blue
		if (progress < 0.33) {
			// Green to Yellow
			float t = (float)(progress / 0.33);
			int r = (int)(0x00 + (0xFF - 0x00) * t);
			int g = 0xFF;
			int b = 0x00;
			return 0xFF000000 | (r << 16) | (g << 8) | b;
		} else if (progress < 0.66) {
			// Yellow to Orange
			float t = (float)((progress - 0.33) / 0.33);
			int r = 0xFF;
			int g = (int)(0xFF - (0xFF - 0x55) * t);
			int b = 0x00;
			return 0xFF000000 | (r << 16) | (g << 8) | b;
		} else {
			// Orange to Blue
			float t = (float)((progress - 0.66) / 0.34);
			// The last segment divides by 0.34 so t reaches 1 at progress 1, which yields pure
			// blue 0xFF0000FF.
			int r = (int)(0xFF - (0xFF - 0x00) * t);
			int g = (int)(0x55 - (0x55 - 0x00) * t);
			int b = (int)(0x00 + (0xFF - 0x00) * t);
			return 0xFF000000 | (r << 16) | (g << 8) | b;
		}
	}
}
