package net.mcreator.outermines.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.init.OuterMinesModBlocks;
import net.mcreator.outermines.init.OuterMinesModItems;
import net.mcreator.outermines.init.OuterMinesModKeyMappings;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class TelescopeScopeClientHandlerTest {
	private static final Minecraft mc = Minecraft.m_91087_();

	@Test
	void scopedTheViewZoomsShowsTheScopeAndTheTargetWhereXLocksAndEscLeavesTheTelescope() {
		ServerPlayer player = TestHost.newWorld();
		mc.login();
		player.m_150110_().f_35935_ = true;
		// A telescope far from the origin: the marker must agree with the lock there too.
		player.m_6021_(150.5, 65.0, 0.5);
		BlockPos telescope = new BlockPos(153, 64, 3);
		player.m_284548_().m_46597_(telescope, OuterMinesModBlocks.TELESCOPE.get().m_49966_());
		TestHost.useOn(player, telescope, Direction.UP);
		mc.options.m_92157_(CameraType.THIRD_PERSON_BACK);
		mc.options.f_92085_.m_7249_(true); // W: no walking while scoped
		mc.tick();
		assertEquals(CameraType.FIRST_PERSON, mc.options.m_92176_());
		assertFalse(mc.options.f_92085_.m_90857_());

		mc.renderFrame(0);
		assertEquals(70 * 0.08, mc.gameRenderer.fov, 1e-9);
		assertEquals(0, mc.gameRenderer.handsDrawn);
		GuiGraphics gui = mc.lastGui();
		assertEquals("minecraft:textures/misc/spyglass_scope.png", gui.blits.get(0).texture().toString());
		assertEquals(List.of(210, 0, 750, 540), List.of(gui.blits.get(0).x1(), gui.blits.get(0).y1(), gui.blits.get(0).x2(), gui.blits.get(0).y2()));
		assertTrue(gui.fills.contains(new GuiGraphics.Fill(0, 0, 210, 540, 0xFF000000))); // black beside the round view
		// The sky black hole stands high over the telescope, out of the northward view: marker pinned, align to it.
		assertEquals(List.of("TARGET", "ALIGN TO TARGET", "PRESS X TO LOCK"), gui.strings());

		// Looking up at it: in sight.
		player.m_146926_(-85.0F);
		player.m_146922_(200.0F);
		mc.tick();
		mc.renderFrame(0);
		assertTrue(mc.lastGui().strings().contains("TARGET IN SIGHT"), mc.lastGui().strings().toString());
		// X locks it for the stabilizer.
		OuterMinesModKeyMappings.KEY_SCAN_LOG.m_7249_(true);
		mc.tick();
		OuterMinesModKeyMappings.KEY_SCAN_LOG.m_7249_(false);
		mc.tick();
		mc.renderFrame(0);
		assertEquals(List.of("TARGET", "TARGET IN SIGHT", "TARGET LOCKED"), mc.lastGui().strings());

		// ESC opens the pause menu: it stays shut, and the telescope is left on the server as well.
		mc.m_91152_(new PauseScreen(true));
		assertNull(mc.screen);
		assertFalse(player.m_21023_(MobEffects.f_19597_));
		mc.tick();
		mc.renderFrame(0);
		assertEquals(70, mc.gameRenderer.fov);
		assertEquals(1, mc.gameRenderer.handsDrawn);
		assertEquals(List.of(), mc.lastGui().strings());
	}

	@Test
	void theHelmetAloneShowsTheBlackHoleMarkerInTheOverworldOnly() {
		ServerPlayer player = TestHost.newWorld();
		mc.login();
		player.m_150110_().f_35935_ = true;
		player.m_8061_(EquipmentSlot.HEAD, new ItemStack(OuterMinesModItems.SPACESUIT_HELMET.get()));
		mc.tick();
		mc.renderFrame(0);
		assertEquals(List.of("TARGET", "ALIGN TO TARGET"), mc.lastGui().strings());
		assertTrue(mc.lastGui().blits.isEmpty());
		assertEquals(70, mc.gameRenderer.fov);

		player.m_8999_(TestHost.level(TestHost.SPACE), 0.5, 150, 0.5, 0, 0);
		mc.tick();
		mc.renderFrame(0);
		assertEquals(List.of(), mc.lastGui().strings());
	}
}
