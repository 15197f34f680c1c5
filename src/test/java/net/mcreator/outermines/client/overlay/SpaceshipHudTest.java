package net.mcreator.outermines.client.overlay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.entity.SpaceshipEntity;
import net.mcreator.outermines.init.OuterMinesModEntities;
import net.mcreator.outermines.init.OuterMinesModKeyMappings;
import net.minecraft.client.CameraType;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class SpaceshipHudTest {
	private static final Minecraft mc = Minecraft.m_91087_();
	private static final List<KeyMapping> KEYS = List.of(OuterMinesModKeyMappings.KEY_SPACESHIP_ACCELERATE, OuterMinesModKeyMappings.KEY_SPACESHIP_ASCEND,
			OuterMinesModKeyMappings.KEY_SPACESHIP_SCAN);

	private static int lines() {
		return mc.renderBuffers().bufferSource().drawn(RenderType.LINES);
	}

	@Test
	void ridingInFirstPersonShowsTheCockpitBarsThrustAndScanRings() {
		ServerPlayer player = TestHost.newWorld();
		mc.login();
		SpaceshipEntity ship = OuterMinesModEntities.SPACESHIP.get().m_262496_(player.m_284548_(), player.m_20183_(), MobSpawnType.SPAWN_EGG);
		player.m_20329_(ship);
		// The tank at 30 on the server: the ship hands it to its rider's client.
		ship.getPersistentData().m_128347_("Fuel", 30.0);
		ship.getPersistentData().m_128347_("DisplayFuel", 30.0);
		TestHost.tickWithClient(2);
		mc.renderFrame(0);
		GuiGraphics gui = mc.lastGui();
		assertEquals(List.of("ALT: 1 m", "SPD: 0.0", "SPD 0.1", "FUEL 30%"), gui.strings()); // the new ship sinks a little
		assertEquals("outer_mines:textures/gui/gui_normal.png", gui.blits.get(0).texture().toString()); // the cockpit frame
		assertEquals(0.7F, gui.blits.get(0).shaderColor()[3]);
		assertEquals(new GuiGraphics.Fill(420, 492, 456, 498, 0xFFE0B84A), gui.fills.get(3)); // a tank at 30: a yellow bar of 36 px
		assertEquals(0, lines());
		// Once a frame, however many HUD overlays there are (F3 adds one).
		mc.f_91066_.renderDebug = true;
		mc.renderFrame(0);
		assertEquals(1, mc.lastGui().strings().stream().filter("FUEL 30%"::equals).count());
		mc.f_91066_.renderDebug = false;

		// W, SPACE and V through the key mappings: the ship speeds up and climbs, and the scan pulse starts.
		KEYS.forEach(key -> key.m_7249_(true));
		player.f_20902_ = 1.0F; // the rider pushes forward
		TestHost.tickWithClient(10);
		mc.renderFrame(0);
		gui = mc.lastGui();
		assertTrue(gui.strings().contains("THR UP"), gui.strings().toString());
		assertTrue(gui.strings().contains("FUEL 30%"), gui.strings().toString());
		assertFalse(gui.strings().contains("SPD 0.0"), gui.strings().toString());
		Vec3 motion = ship.m_20184_();
		assertTrue(gui.strings().contains(String.format("SPD: %.1f", Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_))),
				"the cockpit's SPD is the ship's speed: " + gui.strings());
		assertFalse(gui.strings().contains("SPD: 0.0"));
		assertTrue(gui.fills.get(1).x2() > 420, "the speed bar fills");
		assertEquals("outer_mines:textures/gui/gui_scanning.png", gui.blits.get(0).texture().toString());
		assertEquals(5 * 72 * 2 + 24 * 2, lines()); // five rings of 72 chords and 24 rays
		KEYS.forEach(key -> key.m_7249_(false));
		player.f_20902_ = 0.0F;
		TestHost.tickWithClient(1);

		// In third person neither the cockpit nor the rings are drawn.
		mc.options.m_92157_(CameraType.THIRD_PERSON_BACK);
		mc.renderFrame(0);
		assertEquals(List.of(), mc.lastGui().strings());
		assertEquals(0, lines());
		mc.options.m_92157_(CameraType.FIRST_PERSON);
	}
}
