/*
 * Draws, after the GUI each frame, a loop-progress bar across the top of the screen with a "Time
 * Loop" label and the remaining time as mm:ss. It reads the HUD flag, start tick and loop length
 * from shared map variables and the level's clock, and draws nothing without a level and player or
 * while the flag is off.
 */
package net.mcreator.outermines.client;

import net.mcreator.outermines.network.OuterMinesModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "outer_mines", value = Dist.CLIENT)
/**
 * Draws a loop-progress timeline HUD for Time Loop mode on client.
 */
public class TimeLoopTimelineOverlay {

	@SubscribeEvent
	public static void onRenderGui(RenderGuiEvent.Post event) {
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91073_ == null || mc.f_91074_ == null)
			return;
		OuterMinesModVariables.MapVariables map = OuterMinesModVariables.MapVariables.get(mc.f_91073_);
		if (!map.showTimeLoopHud)
			return;
		// A non-positive length falls back to 26400 ticks, which at the 20 ticks per second used
		// below is 22:00.
		long total = map.loopTotalTicks > 0 ? map.loopTotalTicks : 26400L;
		long elapsed = Math.max(0, mc.f_91073_.m_46467_() - map.loopStartTick);
		// Elapsed is floored at zero if the clock is behind the start, and progress is clamped to
		// [0, 1]. Example: 13200 of 26400 fills half the bar and leaves 660 s, shown as 11:00.
		double progress = Math.max(0.0D, Math.min(1.0D, elapsed / (double) total));
		GuiGraphics gg = event.getGuiGraphics();
		int w = mc.m_91268_().m_85445_();
		int x = 24;
		int y = 12;
		// The bar spans the window width minus 24-pixel margins, but is never narrower than 180,
		// even on a narrower window.
		int barW = Math.max(180, w - 48);
		int barH = 8;
		int fillW = (int) Math.round(barW * progress);
		gg.m_280509_(x - 1, y - 1, x + barW + 1, y + barH + 1, 0xAA000000);
		gg.m_280509_(x, y, x + barW, y + barH, 0x88303030);
		gg.m_280509_(x, y, x + fillW, y + barH, 0xFF5CB4FF);
		gg.m_280056_(mc.f_91062_, "Time Loop", x, y - 10, 0xFFFFFFFF, true);
		long remainTicks = Math.max(0, total - elapsed);
		long remainSec = remainTicks / 20L;
		long min = remainSec / 60L;
		long sec = remainSec % 60L;
		String remainText = String.format("%02d:%02d", min, sec);
		// The remaining time is right-aligned by subtracting its rendered width from the bar's
		// right end.
		gg.m_280056_(mc.f_91062_, remainText, x + barW - mc.f_91062_.m_92895_(remainText), y - 10, 0xFFFFFFFF, true);
	}
}
