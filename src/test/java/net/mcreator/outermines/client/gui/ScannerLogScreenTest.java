/*
 * Drives the Scanner Log screen from the client. The X key mapping, pressed and released through
 * pressX, opens the screen only when the spacesuit chestplate is worn; otherwise the player is
 * told it is needed. A translator pulse at a star dust ore block fills the log, and the test reads
 * the drawn strings for the line list, the findings column and the filter state. It then clicks
 * the filter buttons at fixed screen coordinates, including after a resize to a short window.
 */
package net.mcreator.outermines.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.init.OuterMinesModBlocks;
import net.mcreator.outermines.init.OuterMinesModItems;
import net.mcreator.outermines.init.OuterMinesModKeyMappings;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class ScannerLogScreenTest {
	private static final Minecraft mc = Minecraft.m_91087_();

	/**
	 * Press and release fall on two separate client ticks, so the key mapping sees a full click.
	 */
	private static void pressX() {
		OuterMinesModKeyMappings.KEY_SCAN_LOG.m_7249_(true);
		mc.tick();
		OuterMinesModKeyMappings.KEY_SCAN_LOG.m_7249_(false);
		mc.tick();
	}

	@Test
	void xWithTheChestplateOpensTheLogListingTheScannedLinesAndFindings() {
		ServerPlayer player = TestHost.newWorld();
		mc.login();
		player.m_150110_().f_35935_ = true;
		// Yaw -90 faces along +x, toward the ore placed at x 4.
		player.m_7678_(0.5, 64, 0.5, -90.0F, 0.0F);
		pressX();
		assertNull(mc.screen);
		assertTrue(TestHost.shown(player, "Log requires your jetpack chestpiece."));

		// Scan a star ore block with the translator, then X.
		player.m_8061_(EquipmentSlot.CHEST, new ItemStack(OuterMinesModItems.SPACESUIT_CHESTPLATE.get()));
		player.m_284548_().m_7731_(new BlockPos(4, 65, 0), OuterMinesModBlocks.STAR_DUST_ORE_BLOCK.get().m_49966_(), 3);
		TestHost.hold(player, OuterMinesModItems.ALIEN_TRANSLATOR.get());
		// The translator is used in the air. Its pulse logs the ore and, with no entity in focus,
		// also an [ENTITY] line.
		TestHost.use(player);
		pressX();
		assertInstanceOf(ScannerLogScreen.class, mc.screen);
		mc.renderFrame(0);
		List<String> drawn = mc.lastGui().strings();
		assertEquals(List.of("Scanner Log", "Filter: ALL", "Findings", "[SCAN] scanner pulse"), drawn.subList(0, 4));
		assertTrue(drawn.contains("[ENTITY] no target in scanner focus"), drawn.toString());
		assertTrue(drawn.contains("[BLOCK] star ore signature detected"));
		assertTrue(drawn.stream().anyMatch(s -> s.startsWith("⭐ Star Ore")), "the finding, in the right column");

		// The Entity filter button keeps only the entity lines.
		mc.screen.m_6375_(360, 115, 0);
		mc.renderFrame(0);
		drawn = mc.lastGui().strings();
		assertTrue(drawn.contains("Filter: ENTITY"));
		assertTrue(drawn.contains("[ENTITY] no target in scanner focus"));
		assertFalse(drawn.contains("[BLOCK] star ore signature detected"));

		// On a short window (427 x 240) the buttons stay on screen: All, at the panel's top.
		mc.screen.m_6575_(mc, 427, 240);
		mc.screen.m_6375_(33, 30, 0);
		mc.renderFrame(0);
		assertTrue(mc.lastGui().strings().contains("Filter: ALL"));
		// Closing the screen keeps it from carrying over into other tests, which share the same
		// static client.
		mc.m_91152_(null);
	}
}
