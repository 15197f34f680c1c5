/*
 * Checks that the global scan log is carried over to the new player object made on respawn. One
 * translator use with the chestplate worn logs a scanner pulse, and the respawned player's log
 * must then equal the earlier list line for line.
 */
package net.mcreator.outermines.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.init.OuterMinesModItems;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class ScanLogPersistenceTest {
	@Test
	void theScanLogSurvivesRespawn() {
		ServerPlayer player = TestHost.newWorld();
		player.m_8061_(EquipmentSlot.CHEST, new ItemStack(OuterMinesModItems.SPACESUIT_CHESTPLATE.get()));
		TestHost.hold(player, OuterMinesModItems.ALIEN_TRANSLATOR.get());
		TestHost.use(player);
		List<String> before = ScanLogManager.getGlobalLines(player);
		assertTrue(before.contains("[SCAN] scanner pulse"));

		TestHost.server().m_6846_().m_11236_(player, false);
		ServerPlayer respawned = TestHost.player();
		// A distinct object shows that the lines were carried across, not read back from the same
		// player.
		assertNotSame(player, respawned);
		assertEquals(before, ScanLogManager.getGlobalLines(respawned));
	}
}
