/*
 * Tests the time loop. 25200 ticks after the loop's start tick, a warning message and sound begin.
 * At 26400, the player is moved to spawn, gets back the items remembered from the inventory and an
 * effect, and a new loop starts at the current game time. A second test covers a death. It removes
 * blocks near a black hole in the miners dimension but not farther ones. It puts a ship in the
 * overworld for a player marked as having had one. The remembered inventory then passes to the
 * respawned player object.
 */
package net.mcreator.outermines.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.entity.BlackholeEntity;
import net.mcreator.outermines.entity.SpaceshipEntity;
import net.mcreator.outermines.init.OuterMinesModBlocks;
import net.mcreator.outermines.init.OuterMinesModEntities;
import net.mcreator.outermines.init.OuterMinesModItems;
import net.mcreator.outermines.init.OuterMinesModSounds;
import net.mcreator.outermines.network.OuterMinesModVariables.MapVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class TimeLoopTest {
	/**
	 * Where every reset, and the death in the second test, puts the player.
	 */
	private static final Vec3 SPAWN = new Vec3(0.5, 65, 0.5);
	private static final String WARNING = "A gravitational wave is building...";

	/**
	 * Callers pass a future game time, since the cast difference goes straight into the tick
	 * count.
	 */
	private static void tickUntil(ServerLevel level, long gameTime) {
		TestHost.tick((int) (gameTime - level.m_46467_()));
	}

	@Test
	void after22MinutesWithAWarningEveryoneIsResetToSpawnWithTheItemsTheyHad() {
		ServerPlayer player = TestHost.newWorld();
		ServerLevel overworld = (ServerLevel) player.m_9236_();
		player.m_150110_().f_35935_ = true; // flying: the stand-in has no ground to stand on
		Item antenna = OuterMinesModItems.ANTENNA.get();
		player.m_150109_().m_36054_(new ItemStack(antenna));
		TestHost.tick(20); // the inventory is remembered once a second
		// Clearing the inventory and moving away after the snapshot make both the restore and the
		// teleport at the reset visible.
		player.m_150109_().m_6211_();
		player.m_6021_(40, 80, 40);
		long start = MapVariables.get(overworld).loopStartTick;

		// start + 25199 is one tick before the warning, which first shows at 25200, 1200 ticks
		// (one minute) before the reset.
		tickUntil(overworld, start + 25199);
		assertFalse(TestHost.shown(player, WARNING));
		TestHost.tick(1);
		assertTrue(TestHost.shown(player, WARNING));
		assertTrue(overworld.sounds.stream().anyMatch(s -> s.sound() == OuterMinesModSounds.TIME_LOOP_WARNING.get()));
		// At 26399 the player has not moved; the reset falls on tick 26400.
		tickUntil(overworld, start + 26399);
		assertEquals(new Vec3(40, 80, 40), player.m_20182_());
		TestHost.tick(1);
		assertEquals(SPAWN, player.m_20182_());
		// The antenna comes back from the snapshot taken before the inventory was cleared.
		assertTrue(player.m_150109_().m_36063_(new ItemStack(antenna)));
		assertTrue(player.m_21023_(MobEffects.f_19610_));
		assertEquals(overworld.m_46467_(), MapVariables.get(overworld).loopStartTick); // a new loop

		// An antenna still held, even a worn one, is not given again.
		player.m_150109_().f_35974_.get(0).m_41784_().m_128405_("Damage", 3);
		// Waits one full loop of 26400 ticks from the new start.
		tickUntil(overworld, overworld.m_46467_() + 26400);
		assertEquals(SPAWN, player.m_20182_());
		assertEquals(1, player.m_150109_().f_35974_.stream().filter(stack -> stack.m_150930_(antenna)).count());
	}

	@Test
	void aPlayersDeathTearsTheTerrainNearBlackHolesRespawnsTheShipAndTheMemoryOutlivesThePlayer() {
		ServerPlayer player = TestHost.newWorld();
		ServerLevel overworld = (ServerLevel) player.m_9236_();
		ServerLevel miners = TestHost.level(TestHost.MINERS);
		BlackholeEntity blackhole = OuterMinesModEntities.BLACKHOLE.get().m_20615_(miners);
		blackhole.m_7678_(0.5, 150, 0.5, 0, 0);
		miners.m_7967_(blackhole);
		// near is 10 blocks and far is 30 blocks from the black hole at x 0.5, at the same height,
		// so the tearing reaches the first and not the second.
		BlockPos near = new BlockPos(10, 150, 0), far = new BlockPos(30, 150, 0);
		miners.m_46597_(near, OuterMinesModBlocks.STAR_STONE.get().m_49966_());
		miners.m_46597_(far, OuterMinesModBlocks.STAR_STONE.get().m_49966_());
		player.getPersistentData().m_128379_("OuterMinesHadShip", true); // left by riding a ship
		Item antenna = OuterMinesModItems.ANTENNA.get();
		player.m_150109_().m_36054_(new ItemStack(antenna));
		TestHost.tick(20); // the inventory is remembered once a second
		player.m_150109_().m_6211_();
		player.m_6021_(40, 80, 40);

		// 1000 damage kills at once; the checks right after run on the same tick, so the tearing,
		// the move to spawn and the ship all happen during the death.
		player.m_6469_(overworld.m_269111_().m_269264_(), 1000.0F);
		assertFalse(player.m_6084_());
		assertTrue(miners.m_8055_(near).m_60795_());
		assertFalse(miners.m_8055_(far).m_60795_());
		assertEquals(SPAWN, player.m_20182_());
		assertEquals(1, overworld.allEntities().stream().filter(e -> e instanceof SpaceshipEntity).count());

		// The respawned player (a new object) keeps the memory: when the loop runs out, the item and a ship come back.
		ServerPlayer respawned = TestHost.server().m_6846_().m_11236_(player, false);
		respawned.m_150110_().f_35935_ = true;
		// Flying again for the new object, then ticks to the end of the current loop.
		tickUntil(overworld, MapVariables.get(overworld).loopStartTick + 26400);
		assertTrue(respawned.m_150109_().m_36063_(new ItemStack(antenna)));
		// Two ships: the one placed at death and one more brought back at the loop's end.
		assertEquals(2, overworld.allEntities().stream().filter(e -> e instanceof SpaceshipEntity).count());
	}
}
