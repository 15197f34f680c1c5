package net.mcreator.outermines.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.outermines.TestHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec2;

import org.junit.jupiter.api.Test;

class TimeLoopTimelineOverlayTest {
	private static final Minecraft mc = Minecraft.m_91087_();

	/** Runs a command as the player, an operator. */
	private static int command(ServerPlayer player, String command) {
		CommandSourceStack source = new CommandSourceStack(CommandSource.f_80164_, player.m_20182_(), Vec2.f_82462_, player.m_284548_(), 4, "Player",
				Component.m_237113_("Player"), TestHost.server(), player);
		return TestHost.server().m_129892_().m_230957_(source, command);
	}

	@Test
	void showtimeloopShowsTheLoopBarWithTheTimeLeft() {
		ServerPlayer player = TestHost.newWorld();
		mc.login();
		TestHost.tick(1); // the loop starts
		mc.tick();
		mc.renderFrame(0);
		assertFalse(mc.lastGui().strings().contains("Time Loop"));

		assertEquals(1, command(player, "outermines showtimeloop true"));
		TestHost.tick(200);
		mc.tick();
		mc.renderFrame(0);
		GuiGraphics gui = mc.lastGui();
		assertEquals("Time Loop", gui.strings().get(0));
		assertEquals("21:50", gui.strings().get(1)); // 22 minutes less 10 seconds
		assertTrue(gui.fills.contains(new GuiGraphics.Fill(24, 12, 31, 20, 0xFF5CB4FF)), gui.fills.toString()); // 200 / 26400 of 912 px

		assertEquals(1, command(player, "outermines showtimeloop false"));
		mc.tick();
		mc.renderFrame(0);
		assertFalse(mc.lastGui().strings().contains("Time Loop"));
	}
}
