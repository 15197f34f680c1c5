/*
 * Drives the Hawking Stabilizer through the player's right-click via TestHost.useOn, covering both
 * the success path and each refusal. Each test starts a new world, puts the stabilizer at
 * STABILIZER with a Miners Compass beside it or away from it, and calls lockedBlackHole to write
 * the telescope lock into MapVariables before clicking. Results are read from the player's shown
 * messages, the black hole's state and the map flags after ticking the server.
 */
package net.mcreator.outermines.block;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.entity.BlackholeEntity;
import net.mcreator.outermines.init.OuterMinesModBlocks;
import net.mcreator.outermines.init.OuterMinesModEntities;
import net.mcreator.outermines.network.OuterMinesModVariables.MapVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class HawkingStabilizerTest {
	/**
	 * Compass placements in both tests are offsets from this fixed spot.
	 */
	private static final BlockPos STABILIZER = new BlockPos(5, 64, 0);

	/** A black hole far off in the miners dimension, locked as the telescope's X key locks it. */
	private static BlackholeEntity lockedBlackHole(ServerLevel anyLevel) {
		ServerLevel miners = TestHost.level(TestHost.MINERS);
		BlackholeEntity blackhole = OuterMinesModEntities.BLACKHOLE.get().m_20615_(miners);
		blackhole.m_7678_(0.5, 150, 0.5, 0, 0);
		miners.m_7967_(blackhole);
		// The four lock fields written below are what the stabilizer treats as a lock. The second
		// test flips telescopeBlackholeLocked alone to get the "No telescope lock" refusal.
		MapVariables map = MapVariables.get(anyLevel);
		map.telescopeBlackholeLocked = true;
		map.telescopeBlackholeUuid = blackhole.m_20148_().toString();
		map.telescopeBlackholeDim = "outer_mines:miners_dimensiom";
		map.telescopeLockMode = "entity";
		return blackhole;
	}

	@Test
	void withCompassAndLockTheSequenceCollapsesTheBlackHoleAndEveryoneWins() {
		ServerPlayer player = TestHost.newWorld();
		ServerLevel level = (ServerLevel) player.m_9236_();
		level.m_46597_(STABILIZER, OuterMinesModBlocks.HAWKING_STABILIZER.get().m_49966_());
		level.m_46597_(STABILIZER.m_122029_(), OuterMinesModBlocks.MINERS_COMPASS.get().m_49966_());
		BlackholeEntity blackhole = lockedBlackHole(level);

		TestHost.useOn(player, STABILIZER, Direction.UP);
		assertTrue(TestHost.shown(player, "Hawking sequence started"));
		// After 130 ticks the hole must still be alive and no win may be shown. The single extra
		// tick below is where the collapse must land, so a sequence one tick longer or shorter
		// fails one side or the other.
		TestHost.tick(130); // charge 60 ticks, beam 70 ticks
		assertTrue(blackhole.m_6084_());
		assertFalse(TestHost.shown(player, "You win"));
		TestHost.tick(1);
		assertTrue(blackhole.m_213877_());
		assertTrue(TestHost.shown(player, "Hawking Stabilizer: singularity collapsed. You win."));
		// Winning also sets timeloopCompleted and clears showTimeLoopHud in the same map
		// variables.
		assertTrue(MapVariables.get(level).timeloopCompleted);
		assertFalse(MapVariables.get(level).showTimeLoopHud);
	}

	@Test
	void refusesWithoutAnAdjacentCompassOrALockAndWhileRunning() {
		ServerPlayer player = TestHost.newWorld();
		ServerLevel level = (ServerLevel) player.m_9236_();
		level.m_46597_(STABILIZER, OuterMinesModBlocks.HAWKING_STABILIZER.get().m_49966_());
		// An offset of two on x leaves a one-block gap, so this compass does not count as adjacent
		// and the click is refused even though the lock is set.
		level.m_46597_(STABILIZER.m_7918_(2, 0, 0), OuterMinesModBlocks.MINERS_COMPASS.get().m_49966_());
		lockedBlackHole(level);
		TestHost.useOn(player, STABILIZER, Direction.UP);
		assertTrue(TestHost.shown(player, "needs a Navigator Compass adjacent"));

		// A compass directly below passes the neighbour check, so now the lock check is the one
		// that refuses.
		level.m_46597_(STABILIZER.m_7495_(), OuterMinesModBlocks.MINERS_COMPASS.get().m_49966_());
		MapVariables.get(level).telescopeBlackholeLocked = false;
		TestHost.useOn(player, STABILIZER, Direction.UP);
		assertTrue(TestHost.shown(player, "No telescope lock on black hole"));
		// Neither refusal may start the sequence.
		assertFalse(TestHost.shown(player, "Hawking sequence started"));

		MapVariables.get(level).telescopeBlackholeLocked = true;
		TestHost.useOn(player, STABILIZER, Direction.UP);
		// The first click starts the sequence. Clearing the messages here means the assert below
		// only sees what the second click produced.
		player.shownMessages.clear();
		TestHost.useOn(player, STABILIZER, Direction.UP);
		assertTrue(TestHost.shown(player, "sequence already active"));
	}
}
