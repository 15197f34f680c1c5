package net.mcreator.outermines.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.outermines.TestHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

/** J35 on the client: the fog by altitude, the height HUD and the F3 orbit lines. */
class AltitudeViewsTest {
	private static final Minecraft mc = Minecraft.m_91087_();

	private static GuiGraphics frameAt(ServerPlayer player, ServerLevel level, double y) {
		player.m_8999_(level, 0.5, y, 0.5, 0, 0);
		mc.tick();
		mc.renderFrame(0);
		return mc.lastGui();
	}

	@Test
	void climbingTheFogTurnsToSpaceAndTheHeightHudShows() {
		ServerPlayer player = TestHost.newWorld();
		mc.login();
		player.m_150110_().f_35935_ = true;
		ServerLevel overworld = player.m_284548_();
		GameRenderer view = mc.gameRenderer;
		GuiGraphics gui = frameAt(player, overworld, 65);
		assertTrue(view.fogBlue > 0.5F); // the game's sky-blue fog near the ground
		assertEquals(List.of(-8.0F, 100000.0F), List.of(view.fogStart, view.fogEnd)); // the fog pushed away
		assertEquals(List.of(), gui.strings());

		gui = frameAt(player, overworld, 250);
		assertTrue(view.fogRed < 0.01F && view.fogBlue < 0.05F); // the near-black of space
		assertEquals(List.of("Altitude: 250.0 m", "High Altitude - Fog Building", "Surface", "Space"), gui.strings());
		assertEquals(new GuiGraphics.Fill(10, 36, 51, 44, gui.fills.get(2).color()), gui.fills.get(2)); // (250 - 200) / 180 of 150 px

		// In the miners dimension neither is managed: the game's fog distances, no height HUD.
		gui = frameAt(player, TestHost.level(TestHost.MINERS), 250);
		assertEquals(List.of(172.8F, 192.0F), List.of(view.fogStart, view.fogEnd));
		assertFalse(gui.strings().contains("Altitude: 250.0 m"));
	}

	@Test
	void theF3ScreenListsTheOrbit() {
		ServerPlayer player = TestHost.newWorld();
		mc.login();
		player.m_150110_().f_35935_ = true;
		mc.options.renderDebug = true;
		try {
			List<String> lines = frameAt(player, player.m_284548_(), 250).strings();
			int at = lines.indexOf("[OuterMines Orbit]");
			assertEquals("Dim: minecraft:overworld", lines.get(at + 1));
			assertTrue(lines.get(at + 2).startsWith("SunOrbit: "));
			assertEquals("AltitudeVirtual: 187.0", lines.get(at + 5)); // 250 above sea level 63
			assertTrue(lines.get(at + 8).startsWith("BlackHolePos: "));
		} finally {
			mc.options.renderDebug = false;
		}
	}
}
