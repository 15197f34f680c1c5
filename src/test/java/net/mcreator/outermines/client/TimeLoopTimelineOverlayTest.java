/*
 * Checks the time-loop bar on the client HUD. It stays hidden by default once the loop starts,
 * shows the remaining time and a filled bar after the showtimeloop command turns it on, and hides
 * again when the command turns it off.
 */
package net.mcreator.outermines.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.outermines.TestHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class TimeLoopTimelineOverlayTest {
	private static final Minecraft mc = Minecraft.m_91087_();

	@Test
	void showtimeloopShowsTheLoopBarWithTheTimeLeft() {
		ServerPlayer player = TestHost.newWorld();
		mc.login();
		TestHost.tick(1); // the loop starts
		mc.tick();
		mc.renderFrame(0);
		assertFalse(mc.lastGui().strings().contains("Time Loop"));

		// A result of 1 means the command ran.
		assertEquals(1, TestHost.command(player, "outermines showtimeloop true"));
		TestHost.tick(200);
		mc.tick();
		mc.renderFrame(0);
		GuiGraphics gui = mc.lastGui();
		assertEquals("Time Loop", gui.strings().get(0));
		// The loop is 26400 ticks, 22 minutes at 20 ticks a second, and after 200 ticks 26200 are
		// left. The bar grows from x 24: 200 / 26400 of 912 px is about 6.9, so it is 7 px wide
		// and ends at x 31.
		assertEquals("21:50", gui.strings().get(1)); // 22 minutes less 10 seconds
		assertTrue(gui.fills.contains(new GuiGraphics.Fill(24, 12, 31, 20, 0xFF5CB4FF)), gui.fills.toString()); // 200 / 26400 of 912 px

		assertEquals(1, TestHost.command(player, "outermines showtimeloop false"));
		mc.tick();
		mc.renderFrame(0);
		assertFalse(mc.lastGui().strings().contains("Time Loop"));
	}
}
