package net.mcreator.outermines.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.init.OuterMinesModItems;
import net.mcreator.outermines.network.KeyspaceshipdownMessage;
import net.mcreator.outermines.network.KeyspaceshipupMessage;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class SpaceshipTest {
	/** Places a stone under the player and uses the spawn egg on its top, as a player would. */
	static SpaceshipEntity spawnShip(ServerPlayer player) {
		BlockPos floor = player.m_20183_().m_7495_();
		player.m_9236_().m_7731_(floor, Blocks.f_50069_.m_49966_(), 3);
		TestHost.hold(player, OuterMinesModItems.SPACESHIP_SPAWN_EGG.get());
		TestHost.useOn(player, floor, Direction.UP);
		List<SpaceshipEntity> ships = player.m_9236_().m_6443_(SpaceshipEntity.class, new AABB(floor).m_82400_(4), e -> true);
		assertEquals(1, ships.size());
		return ships.get(0);
	}

	@Test
	void spawnEggPlacesShipAtRestWithFullTank() {
		ServerPlayer player = TestHost.newWorld();
		SpaceshipEntity ship = spawnShip(player);
		BlockPos floor = player.m_20183_().m_7495_();
		assertEquals(floor.m_123342_() + 1, ship.m_20186_());
		assertTrue(player.m_21205_().m_41619_(), "the egg is used up");

		// The initial-spawn procedure ran: full tank, idle flight state, fresh-spawn mark.
		CompoundTag data = ship.getPersistentData();
		assertEquals(100.0, data.m_128459_("Fuel"));
		assertEquals(100.0, data.m_128459_("DisplayFuel"));
		assertEquals(0.0, data.m_128459_("CurrentSpeed"));
		assertEquals(0.0, data.m_128459_("VerticalMove"));
		assertTrue(data.m_128471_("JustSpawned"));

		// At rest: no motion, and unridden it neither drifts sideways nor burns fuel. (The stand-in has no
		// collisions, so the single tick of gravity before the ship forces no-gravity sinks it a little into
		// the floor; the game's collision would hold it on the block, so y is not checked.)
		assertEquals(0.0, ship.m_20184_().m_82553_());
		double x = ship.m_20185_(), z = ship.m_20189_();
		TestHost.tick(20);
		assertEquals(x, ship.m_20185_());
		assertEquals(z, ship.m_20189_());
		assertTrue(ship.m_20068_(), "no gravity");
		assertEquals(100.0, data.m_128459_("Fuel"));
	}

	@Test
	void rightClickWithFuelRefuelsBelowHalfAndAlwaysMounts() {
		ServerPlayer player = TestHost.newWorld();
		SpaceshipEntity ship = spawnShip(player);
		ship.getPersistentData().m_128347_("Fuel", 30.0);

		TestHost.hold(player, OuterMinesModItems.FUEL_TANK.get());
		player.m_36157_(ship, InteractionHand.MAIN_HAND);
		assertEquals(80.0, ship.getPersistentData().m_128459_("Fuel"));
		assertTrue(TestHost.shown(player, "Fuel refueled!"));
		assertSame(Items.f_42446_, player.m_21205_().m_41720_(), "the fuel is spent, an empty bucket is left");
		assertSame(ship, player.m_20202_());

		// At 50 or more the fuel is not taken, yet the player still boards.
		player.m_8127_();
		TestHost.hold(player, OuterMinesModItems.FUEL_BUCKET.get());
		player.m_36157_(ship, InteractionHand.MAIN_HAND);
		assertEquals(80.0, ship.getPersistentData().m_128459_("Fuel"));
		assertTrue(TestHost.shown(player, "Fuel not needed yet"));
		assertSame(OuterMinesModItems.FUEL_BUCKET.get(), player.m_21205_().m_41720_());
		assertSame(ship, player.m_20202_());

		// Any other item (here an empty hand) just boards.
		player.m_8127_();
		TestHost.hold(player, Items.f_41852_);
		int messages = player.shownMessages.size();
		player.m_36157_(ship, InteractionHand.MAIN_HAND);
		assertSame(ship, player.m_20202_());
		assertEquals(messages, player.shownMessages.size());
		assertEquals(80.0, ship.getPersistentData().m_128459_("Fuel"));

		// An empty bucket is no fuel, even below half.
		player.m_8127_();
		ship.getPersistentData().m_128347_("Fuel", 30.0);
		TestHost.hold(player, Items.f_42446_);
		player.m_36157_(ship, InteractionHand.MAIN_HAND);
		assertEquals(30.0, ship.getPersistentData().m_128459_("Fuel"));

		// From a stack of tanks one is used; the rest stay in the hand.
		player.m_8127_();
		TestHost.hold(player, OuterMinesModItems.FUEL_TANK.get()).m_41764_(3);
		player.m_36157_(ship, InteractionHand.MAIN_HAND);
		assertEquals(80.0, ship.getPersistentData().m_128459_("Fuel"));
		assertEquals(2, player.m_21205_().m_41613_());
	}

	@Test
	void riddenShipFollowsViewAndKeysDrainsFuelAndStopsWithoutRider() {
		ServerPlayer player = TestHost.newWorld();
		SpaceshipEntity ship = spawnShip(player);
		player.m_36157_(ship, InteractionHand.MAIN_HAND);
		double startX = ship.m_20185_();

		// The rider looks along -x (yaw 90) and pushes forward: the ship turns to the view and flies that way.
		player.m_19915_(90.0F, 0.0F);
		player.f_20902_ = 1.0F;
		TestHost.tick(40);
		assertEquals(90.0F, ship.m_146908_(), 1.0F);
		assertTrue(ship.m_20185_() < startX - 10, "flew along the view: " + ship.m_20182_());
		double fuel = ship.getPersistentData().m_128459_("Fuel");
		assertTrue(fuel < 100.0 && fuel > 95.0, "fuel drains: " + fuel);
		assertTrue(ship.getPersistentData().m_128459_("CurrentSpeed") > 0.5);
		assertSame(ship, player.m_20202_());
		assertEquals(ship.m_20185_(), player.m_20185_(), 0.2, "the rider is carried");

		// SPACE: the up message sets the ship's vertical move; the ship climbs, and stops climbing on release.
		player.f_20902_ = 0.0F;
		OuterMinesMod.PACKET_HANDLER.sendToServer(new KeyspaceshipupMessage(0, 0));
		assertEquals(1.0, ship.getPersistentData().m_128459_("VerticalMove"));
		double y = ship.m_20186_();
		TestHost.tick(20);
		assertTrue(ship.m_20186_() > y + 5, "climbs: " + ship.m_20186_());
		assertTrue(ship.getPersistentData().m_128459_("Fuel") < fuel);
		OuterMinesMod.PACKET_HANDLER.sendToServer(new KeyspaceshipupMessage(1, 0));
		assertEquals(0.0, ship.getPersistentData().m_128459_("VerticalMove"));

		// CTRL / SHIFT: the down message makes it descend.
		OuterMinesMod.PACKET_HANDLER.sendToServer(new KeyspaceshipdownMessage(0, 0));
		assertEquals(-1.0, ship.getPersistentData().m_128459_("VerticalMove"));
		TestHost.tick(40);
		assertTrue(ship.m_20184_().f_82480_ < -0.1, "descends: " + ship.m_20184_());
		OuterMinesMod.PACKET_HANDLER.sendToServer(new KeyspaceshipdownMessage(1, 0));

		// Without a rider it stops and burns nothing.
		player.m_8127_();
		fuel = ship.getPersistentData().m_128459_("Fuel");
		double speed = ship.m_20184_().m_82553_();
		TestHost.tick(1);
		assertEquals(0.0, ship.getPersistentData().m_128459_("CurrentSpeed"));
		TestHost.tick(200);
		assertTrue(ship.m_20184_().m_82553_() < speed * 0.05, "coasts to a stop: " + ship.m_20184_());
		assertEquals(fuel, ship.getPersistentData().m_128459_("Fuel"));
	}
}
