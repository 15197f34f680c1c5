package net.mcreator.outermines.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.entity.SpaceshipEntity;
import net.mcreator.outermines.init.OuterMinesModEntities;
import net.mcreator.outermines.init.OuterMinesModItems;
import net.mcreator.outermines.network.KeyspaceshipdownMessage;
import net.mcreator.outermines.network.KeyspaceshipupMessage;
import net.mcreator.outermines.world.dimension.OuterMinesLevelData;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.util.ITeleporter;

import org.junit.jupiter.api.Test;

class ShipDimensionTransferTest {
	/** Spawns a ship with the egg on a stone under the player and boards it. */
	private static SpaceshipEntity boardNewShip(ServerPlayer player) {
		BlockPos floor = player.m_20183_().m_7495_();
		player.m_9236_().m_7731_(floor, Blocks.f_50069_.m_49966_(), 3);
		TestHost.hold(player, OuterMinesModItems.SPACESHIP_SPAWN_EGG.get());
		TestHost.useOn(player, floor, Direction.UP);
		SpaceshipEntity ship = player.m_9236_().m_6443_(SpaceshipEntity.class, new AABB(floor).m_82400_(4), e -> true).get(0);
		TestHost.hold(player, net.minecraft.world.item.Items.f_41852_);
		player.m_36157_(ship, InteractionHand.MAIN_HAND);
		assertSame(ship, player.m_20202_());
		return ship;
	}

	/** Ticks until the condition holds, at most the given ticks; true when it held. */
	private static boolean tickUntil(int max, java.util.function.BooleanSupplier condition) {
		for (int i = 0; i < max && !condition.getAsBoolean(); i++)
			TestHost.tick(1);
		return condition.getAsBoolean();
	}

	private static List<SpaceshipEntity> ships(ServerLevel level) {
		return level.m_6443_(SpaceshipEntity.class, new AABB(-1000, -1000, -1000, 1000, 1000, 1000), e -> true);
	}

	/**
	 * Wrapping on as a save made with it on: the flag, and the per-level choice that riders' and space ticks copy
	 * back into the flag (OuterMinesDimensionSurvivalProcedure).
	 */
	private static void wrappingOn() {
		OuterMinesMod.currentWorldWrapping = true;
		OuterMinesLevelData.get(TestHost.level(Level.f_46428_)).setWorldWrappingEnabled(true);
		OuterMinesLevelData.get(TestHost.level(TestHost.SPACE)).setWorldWrappingEnabled(true);
	}

	@Test
	void shipWithRiderCrossesToSpaceAboveY288AndBackBelowY40() {
		ServerPlayer player = TestHost.newWorld();
		SpaceshipEntity ship = boardNewShip(player);
		ServerLevel overworld = TestHost.level(Level.f_46428_);
		ServerLevel space = TestHost.level(TestHost.SPACE);

		// SPACE held: the ship climbs. With wrapping off it stays in the overworld past y 288.
		OuterMinesMod.PACKET_HANDLER.sendToServer(new KeyspaceshipupMessage(0, 0));
		assertTrue(tickUntil(400, () -> ship.m_20186_() > 290));
		TestHost.tick(1);
		assertFalse(ship.m_213877_());
		assertSame(overworld, player.m_9236_());

		// Wrapping on: ship and rider move to space at y 120 above the same x/z, the rider aboard again.
		wrappingOn();
		double x = ship.m_20185_(), z = ship.m_20189_();
		TestHost.tick(1);
		assertTrue(ships(overworld).isEmpty());
		assertEquals(1, ships(space).size());
		SpaceshipEntity inSpace = ships(space).get(0);
		assertEquals(ship.m_20148_(), inSpace.m_20148_());
		assertEquals(x, inSpace.m_20185_(), 0.5);
		assertEquals(z, inSpace.m_20189_(), 0.5);
		assertEquals(120.0, inSpace.m_20186_(), 1.0E-6);
		assertSame(space, TestHost.player().m_9236_());
		assertSame(inSpace, TestHost.player().m_20202_());
		assertTrue(inSpace.getPersistentData().m_128459_("Fuel") < 100.0, "the ship keeps its data");

		// Release SPACE, hold CTRL: it sinks through y 40 and comes back to the overworld at y 260, rider aboard.
		OuterMinesMod.PACKET_HANDLER.sendToServer(new KeyspaceshipupMessage(1, 0));
		OuterMinesMod.PACKET_HANDLER.sendToServer(new KeyspaceshipdownMessage(0, 0));
		assertTrue(tickUntil(400, () -> ships(space).isEmpty()));
		assertEquals(1, ships(overworld).size());
		SpaceshipEntity back = ships(overworld).get(0);
		assertEquals(260.0, back.m_20186_(), 1.0E-6);
		assertSame(overworld, TestHost.player().m_9236_());
		assertSame(back, TestHost.player().m_20202_());
	}

	@Test
	void riderMovedAloneToAnotherDimensionGetsShipBroughtAndReattached() {
		ServerPlayer player = TestHost.newWorld();
		SpaceshipEntity ship = boardNewShip(player);
		wrappingOn();
		TestHost.tick(1);

		// The rider alone goes to space (a command or portal), arriving below the void floor: the ship stays behind
		// at first.
		ServerLevel space = TestHost.level(TestHost.SPACE);
		player.m_8999_(space, player.m_20185_(), -30.0, player.m_20189_(), 0.0F, 0.0F);
		assertSame(space, player.m_9236_());
		assertFalse(player.m_20159_());
		assertEquals(1, ships(TestHost.level(Level.f_46428_)).size());
		// Below the void floor there, the rescue waits out the arrival's grace.
		TestHost.tick(12);
		assertSame(space, player.m_9236_());
		player.m_6021_(player.m_20185_(), 65.0, player.m_20189_());

		// After the 8-tick lock the ship is fetched from the overworld to just below the player, who rides it.
		assertTrue(tickUntil(12, () -> player.m_20202_() instanceof SpaceshipEntity));
		assertTrue(ships(TestHost.level(Level.f_46428_)).isEmpty());
		SpaceshipEntity fetched = ships(space).get(0);
		assertEquals(ship.m_20148_(), fetched.m_20148_());
		assertSame(fetched, player.m_20202_());
		assertEquals(player.m_20185_(), fetched.m_20185_(), 0.2);

		// A ship left long ago stays where it is when its former rider changes dimension.
		player.m_8127_();
		player.m_6021_(fetched.m_20185_() + 10, 100, fetched.m_20189_());
		TestHost.tick(100);
		player.changeDimension(TestHost.level(Level.f_46428_), new ITeleporter() {
		});
		TestHost.tick(12);
		assertFalse(player.m_20159_());
		assertEquals(1, ships(space).size());
	}

	@Test
	void aRiderWhoSneaksOffInSpaceIsNotPutBack() {
		ServerPlayer player = TestHost.newWorld();
		ServerLevel space = TestHost.level(TestHost.SPACE);
		player.m_8999_(space, 0.5, 100, 0.5, 0.0F, 0.0F);
		SpaceshipEntity ship = OuterMinesModEntities.SPACESHIP.get().m_262496_(space, player.m_20183_(), MobSpawnType.SPAWN_EGG);
		player.m_20329_(ship);
		TestHost.tick(2);
		player.m_20260_(true);
		TestHost.tick(1);
		assertFalse(player.m_20159_());
		TestHost.tick(20);
		assertFalse(player.m_20159_(), "the emergency reattach leaves a rider who got off alone");
	}

	@Test
	void playerOrRiddenShipBelowTheSpaceVoidIsRescuedToOverworldHeight320() {
		ServerPlayer player = TestHost.newWorld();
		ServerLevel space = TestHost.level(TestHost.SPACE);
		// The rescue is not gated on wrapping; with wrapping off the on-foot height travel stays out of the way.
		// Just above the void floor (y -20) nothing happens; below it the player is sent to the overworld at y 320.
		player.m_8999_(space, 5.5, -19.0, 7.5, 0.0F, 0.0F);
		TestHost.tick(2);
		assertSame(space, player.m_9236_());
		player.m_6021_(5.5, -30.0, 7.5);
		TestHost.tick(1);
		assertSame(TestHost.level(Level.f_46428_), player.m_9236_());
		assertEquals(320.0, player.m_20186_(), 1.0);
		assertEquals(5.5, player.m_20185_(), 1.0E-6);
		assertEquals(7.5, player.m_20189_(), 1.0E-6);

		// Riding, the ship comes along: ship and rider end in the overworld, the player riding it.
		player.m_8999_(space, 5.5, 0.0, 7.5, 0.0F, 0.0F);
		SpaceshipEntity ship = OuterMinesModEntities.SPACESHIP.get().m_262496_(space, BlockPos.m_274561_(5.5, -30.0, 7.5), MobSpawnType.SPAWN_EGG);
		player.m_7998_(ship, true);
		TestHost.tick(1);
		ServerLevel overworld = TestHost.level(Level.f_46428_);
		assertSame(overworld, player.m_9236_());
		assertTrue(ships(space).isEmpty());
		SpaceshipEntity moved = ships(overworld).get(0);
		assertEquals(ship.m_20148_(), moved.m_20148_());
		assertSame(moved, player.m_20202_());
		assertEquals(321.0, moved.m_20186_(), 1.0);
	}
}
