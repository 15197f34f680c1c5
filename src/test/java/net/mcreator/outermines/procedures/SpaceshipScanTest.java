/*
 * Places a satellite structure 30 blocks east through a command, spawns a ship from its egg and
 * two robots at 10 and 30 blocks, then sends SpaceshipScanMessage as the V key would. On foot the
 * message changes nothing. Once the player has used the ship, a scan gives nearby living entities
 * a 200-tick effect, plays the scanner pulse and writes two ship log lines. It also places marker
 * particles at each structure it locates and adds the satellite as a finding and miner clue in the
 * global log, granting scan_root. scanRootDone and pulsePlayed read the advancement progress and
 * the level's recorded sounds.
 */
package net.mcreator.outermines.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.entity.RobotEntity;
import net.mcreator.outermines.entity.SpaceshipEntity;
import net.mcreator.outermines.init.OuterMinesModEntities;
import net.mcreator.outermines.init.OuterMinesModItems;
import net.mcreator.outermines.network.SpaceshipScanMessage;
import net.mcreator.outermines.world.ScanLogManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class SpaceshipScanTest {
	private static boolean scanRootDone(ServerPlayer player) {
		var adv = TestHost.server().m_129889_().m_136041_(ResourceLocation.parse("outer_mines:scan_root"));
		return player.m_8960_().m_135996_(adv).m_8193_();
	}

	private static boolean pulsePlayed(ServerLevel level) {
		// Recorded sounds may carry a null sound, so those are skipped before reading the
		// location.
		return level.sounds.stream().anyMatch(s -> s.sound() != null && s.sound().m_11660_().toString().equals("outer_mines:scanner_pulse"));
	}

	@Test
	void scanFromShipMarksLivingAroundPlaysPulseLogsAndMarksTheStructuresItLocates() {
		ServerPlayer player = TestHost.newWorld();
		ServerLevel level = player.m_284548_();
		BlockPos floor = player.m_20183_().m_7495_();
		// An operator places a satellite 30 blocks east; the first login placed the timber hearth at the spawn.
		player.m_6021_(floor.m_123341_() + 30.5, floor.m_123342_() + 1, floor.m_123343_() + 0.5);
		TestHost.command(player, "place structure outer_mines:satellite");
		player.m_6021_(floor.m_123341_() + 0.5, floor.m_123342_() + 1, floor.m_123343_() + 0.5);
		// Stone under the player gives the spawn egg a surface to be used on.
		level.m_7731_(floor, Blocks.f_50069_.m_49966_(), 3);
		TestHost.hold(player, OuterMinesModItems.SPACESHIP_SPAWN_EGG.get());
		TestHost.useOn(player, floor, Direction.UP);
		// The ship is looked up in a box around the floor block grown by 4 in every direction.
		SpaceshipEntity ship = level.m_6443_(SpaceshipEntity.class, new AABB(floor).m_82400_(4), e -> true).get(0);
		// The robots sit at x offsets 10 and 30: the near one inside the 22-block scan range, the
		// far one outside it.
		RobotEntity near = OuterMinesModEntities.ROBOT.get().m_262496_(level, floor.m_7918_(10, 1, 0), MobSpawnType.SPAWN_EGG);
		RobotEntity far = OuterMinesModEntities.ROBOT.get().m_262496_(level, floor.m_7918_(30, 1, 0), MobSpawnType.SPAWN_EGG);

		// On foot the V key does nothing.
		OuterMinesMod.PACKET_HANDLER.sendToServer(new SpaceshipScanMessage(0, 0));
		assertFalse(near.m_21023_(MobEffects.f_19619_));
		assertFalse(pulsePlayed(level));
		assertTrue(ScanLogManager.getShipLines(player).isEmpty());
		assertFalse(scanRootDone(player));

		// The player uses the ship with the main hand; after this the same message scans, which it
		// did not do on foot.
		player.m_36157_(ship, InteractionHand.MAIN_HAND);
		OuterMinesMod.PACKET_HANDLER.sendToServer(new SpaceshipScanMessage(0, 0));

		assertTrue(near.m_21023_(MobEffects.f_19619_), "a living entity within 22 blocks glows");
		// The effect lasts 200 ticks.
		assertEquals(200, near.m_21124_(MobEffects.f_19619_).m_19557_());
		assertFalse(far.m_21023_(MobEffects.f_19619_), "out of the scan box");
		assertFalse(ship.m_21023_(MobEffects.f_19619_), "not the own ship");
		assertFalse(player.m_21023_(MobEffects.f_19619_), "not the scanner");
		assertTrue(pulsePlayed(level));

		List<String> log = ScanLogManager.getShipLines(player);
		// Exactly two ship lines: a header with dimension and oxygen, then a summary of detected
		// structures.
		assertEquals(2, log.size(), log.toString());
		assertTrue(log.get(0).startsWith("[SCAN ") && log.get(0).contains("dim=minecraft:overworld") && log.get(0).contains("oxygen=present"), log.get(0));
		assertTrue(log.get(1).startsWith("structures: detected("), log.get(1));

		// Each structure found by its locate command gets a marker column; the satellite is a finding and a miner clue.
		for (int x : new int[] {floor.m_123341_(), floor.m_123341_() + 30})
			assertTrue(level.particles.stream().anyMatch(p -> p.type() == ParticleTypes.f_123810_ && p.x() == x + 0.5), "marker at x " + x);
		// The global log holds exactly the satellite's finding and its trace line, so the timber
		// hearth adds nothing there.
		assertEquals(List.of("[FINDING] " + ScanLogManager.getFindings(player).get(0), "[MINER-TRACE] satellite (1/4)"), ScanLogManager.getGlobalLines(player));
		assertTrue(ScanLogManager.getFindings(player).get(0).contains("Satellit"));
		assertTrue(scanRootDone(player));
	}
}
