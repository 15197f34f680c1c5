/*
 * Drives the alien translator's scan against blocks placed in view, and the ship's scan against a
 * placed satellite, then reads the global scan log and the player's advancement progress. Scanning
 * the same block twice must log and count the finding only once. The miners advancement needs four
 * miner clues, and the fourth comes from the ship scan, not the handheld one.
 */
package net.mcreator.outermines.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.init.OuterMinesModBlocks;
import net.mcreator.outermines.init.OuterMinesModEntities;
import net.mcreator.outermines.init.OuterMinesModItems;
import net.mcreator.outermines.network.SpaceshipScanMessage;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.Test;

class ScanDiscoveryTest {
	/**
	 * Four blocks along x from where the test puts the player, so the position and rotation set in
	 * the test must keep this block in view; each scanBlock call overwrites it.
	 */
	private static final BlockPos IN_VIEW = new BlockPos(4, 65, 0);

	/**
	 * Looks the advancement up by id on the server, then asks the player's progress for it whether
	 * it is done.
	 */
	private static boolean awarded(ServerPlayer player, String id) {
		var advancement = TestHost.server().m_129889_().m_136041_(ResourceLocation.parse(id));
		return player.m_8960_().m_135996_(advancement).m_8193_();
	}

	private static void scanBlock(ServerPlayer player, Block block) {
		player.m_284548_().m_7731_(IN_VIEW, block.m_49966_(), 3);
		TestHost.use(player);
	}

	/**
	 * Counts matching lines rather than testing for one, so a finding logged twice shows up as 2
	 * and fails the once-only checks.
	 */
	private static long logged(ServerPlayer player, String text) {
		return ScanLogManager.getGlobalLines(player).stream().filter(line -> line.contains(text)).count();
	}

	@Test
	void findingsAwardTheirAdvancementOnceAndFourMinerCluesUnlockMiners() {
		ServerPlayer player = TestHost.newWorld();
		player.m_7678_(0.5, 64, 0.5, -90.0F, 0.0F); // looking at IN_VIEW
		player.m_8061_(EquipmentSlot.CHEST, new ItemStack(OuterMinesModItems.SPACESUIT_CHESTPLATE.get()));
		TestHost.hold(player, OuterMinesModItems.ALIEN_TRANSLATOR.get());

		scanBlock(player, OuterMinesModBlocks.MINERS_COMPASS.get());
		// The second scan of the same block must neither log the finding again nor add a second
		// entry to the findings.
		scanBlock(player, OuterMinesModBlocks.MINERS_COMPASS.get());
		assertTrue(awarded(player, "outer_mines:scan_navigation_block"));
		assertEquals(1, logged(player, "[FINDING] 🧭 Navigationsblock"), "a finding is made once");
		assertEquals(1, ScanLogManager.getFindings(player).size());

		scanBlock(player, OuterMinesModBlocks.STAR_DUST_ORE_BLOCK.get());
		scanBlock(player, OuterMinesModBlocks.ROBOT_STATUE.get());
		assertTrue(awarded(player, "outer_mines:scan_star_ore"));
		// After the robot the log shows three of the four miner clues, which is still short of the
		// miners advancement.
		assertEquals(1, logged(player, "[MINER-TRACE] robot (3/4)"));
		assertFalse(awarded(player, "outer_mines:scan_miners"), "three clues are not enough");

		// The fourth clue: a satellite (placed by an operator here) found by the ship scan.
		TestHost.command(player, "place structure outer_mines:satellite");
		// The player is mounted on a fresh ship before the scan message is sent, because the
		// satellite clue comes from the ship's scan.
		player.m_20329_(OuterMinesModEntities.SPACESHIP.get().m_262496_(player.m_284548_(), player.m_20183_(), MobSpawnType.SPAWN_EGG));
		OuterMinesMod.PACKET_HANDLER.sendToServer(new SpaceshipScanMessage(0, 0));
		assertTrue(awarded(player, "outer_mines:scan_satellite"));
		assertTrue(awarded(player, "outer_mines:scan_miners"));
		assertEquals(1, logged(player, "[FINDING] ⛏️ Miners"));
	}
}
