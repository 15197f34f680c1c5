/*
 * Drives the jetpack and spaceship controls by pressing the ship-ascend key mapping and ticking
 * server and client together with TestHost.tickWithClient. In the space dimension, a held key
 * thrusts a chestplate wearer along the look direction, with JetpackActive set in persistent data
 * and trail particles spawned. In the overworld, a double tap gives slow falling, levitation, a
 * chestplate cooldown, a ghast shoot sound and a trail. The last test checks that releasing the
 * descend key while ascend is held does not leave the ship's shared VerticalMove cleared.
 */
package net.mcreator.outermines.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.entity.SpaceshipEntity;
import net.mcreator.outermines.init.OuterMinesModEntities;
import net.mcreator.outermines.init.OuterMinesModItems;
import net.mcreator.outermines.init.OuterMinesModKeyMappings;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class JetpackTest {
	private static final Minecraft mc = Minecraft.m_91087_();
	/**
	 * Every jetpack input in these tests goes through this one mapping, pressed and released with
	 * m_7249_.
	 */
	private static final KeyMapping SPACE = OuterMinesModKeyMappings.KEY_SPACESHIP_ASCEND;

	/** SPACE down through its key mapping for the given client ticks, then up. */
	private static void holdSpace(int ticks) {
		// The trailing tick lets the release take effect before the caller continues, so two
		// consecutive calls count as two separate taps.
		SPACE.m_7249_(true);
		TestHost.tickWithClient(ticks);
		SPACE.m_7249_(false);
		TestHost.tickWithClient(1);
	}

	private static long flames(ServerLevel level) {
		// Counts every trail particle the level has recorded, so the count only grows within a
		// test.
		return level.particles.stream().filter(p -> p.type() == ParticleTypes.f_123744_).count();
	}

	@Test
	void spaceKeyInSpaceThrustsAlongTheLookOnlyWithTheChestplate() {
		ServerPlayer player = TestHost.newWorld();
		mc.login();
		ServerLevel space = TestHost.level(TestHost.SPACE);
		// Yaw -90 faces +x at y 100 in space; five ticks then pass before any key input.
		player.m_8999_(space, 0, 100, 0, -90.0F, 0.0F); // looking along +x
		TestHost.tickWithClient(5);

		holdSpace(5);
		// Without a chestplate, five ticks with the key held leave the velocity at zero and spawn
		// no trail.
		assertEquals(0.0, player.m_20184_().m_82553_(), 1.0E-9, "no chestplate: no thrust");
		assertEquals(0, flames(space));

		player.m_8061_(EquipmentSlot.CHEST, new ItemStack(OuterMinesModItems.SPACESUIT_CHESTPLATE.get()));
		double startX = player.m_20185_();
		SPACE.m_7249_(true);
		TestHost.tickWithClient(1);
		assertTrue(flames(space) > 0, "nozzle trail on the press");
		TestHost.tickWithClient(20);
		// Twenty ticks after the press, JetpackActive is still set only because the key is still
		// held, not from the press alone.
		assertTrue(player.getPersistentData().m_128471_("JetpackActive"), "held SPACE keeps thrusting past one press's 4 ticks");
		// Thrust follows the look: x velocity above 0.1, none along z, at least 0.3 blocks
		// travelled, and y fixed at 100 because nothing pulls the player down.
		assertTrue(player.m_20184_().f_82479_ > 0.1, "thrust along the look: " + player.m_20184_());
		assertEquals(0.0, player.m_20184_().f_82481_, 1.0E-9);
		assertTrue(player.m_20185_() > startX + 0.3);
		assertEquals(100.0, player.m_20186_(), 1.0E-9, "zero gravity: no fall");

		// Released (type 1), the thrust ends and the player drifts on with drag only.
		SPACE.m_7249_(false);
		TestHost.tickWithClient(1);
		// The x speed is sampled one tick after release; three ticks later it must be lower, which
		// shows drag with no further thrust.
		double speed = player.m_20184_().f_82479_;
		TestHost.tickWithClient(3);
		assertTrue(player.m_20184_().f_82479_ < speed);
		assertFalse(player.getPersistentData().m_128471_("JetpackActive"));
	}

	@Test
	void doubleTapOutsideSpaceBoostsWithEffectsCooldownAndTrail() {
		ServerPlayer player = TestHost.newWorld();
		mc.login();
		ServerLevel overworld = player.m_284548_();
		player.m_8061_(EquipmentSlot.CHEST, new ItemStack(OuterMinesModItems.SPACESUIT_CHESTPLATE.get()));
		TestHost.tickWithClient(20);

		// A single short press on its own must not boost.
		holdSpace(1);
		assertNull(player.m_21124_(MobEffects.f_19620_), "a single tap does not boost");
		// Three ticks after the first tap, a second one-tick press counts as a double tap and
		// triggers the boost.
		TestHost.tickWithClient(3);
		SPACE.m_7249_(true);
		TestHost.tickWithClient(1);
		SPACE.m_7249_(false);

		assertTrue(player.m_21023_(MobEffects.f_19591_), "slow falling");
		assertEquals(5, player.m_21124_(MobEffects.f_19620_).m_19564_(), "levitation V");
		assertTrue(player.m_36335_().m_41519_(OuterMinesModItems.SPACESUIT_CHESTPLATE.get()), "cooldown on the chestplate");
		assertTrue(overworld.sounds.stream().anyMatch(s -> s.sound().m_11660_().m_135815_().equals("entity.ghast.shoot")));
		long atPress = flames(overworld);
		assertTrue(atPress > 0);
		TestHost.tickWithClient(2);
		// More trail particles two ticks later show that part of the trail is queued and spawned
		// after the press tick.
		assertTrue(flames(overworld) > atPress, "queued trail particles follow on the next tick");
		TestHost.tickWithClient(8);
		// After eight more ticks the levitation gives the player upward velocity.
		assertTrue(player.m_20184_().f_82480_ > 0, "levitation lifts the falling player: " + player.m_20184_());

		// A further double tap during the chestplate cooldown gives no second levitation.
		player.m_21195_(MobEffects.f_19620_);
		holdSpace(1);
		holdSpace(1);
		assertNull(player.m_21124_(MobEffects.f_19620_));
	}

	@Test
	void heldSpaceKeepsTheShipClimbingAfterADescendKeyIsLetGo() {
		ServerPlayer player = TestHost.newWorld();
		mc.login();
		// The ship spawns at the player's position with the spawn-egg reason, and the player rides
		// it before any key is pressed.
		SpaceshipEntity ship = OuterMinesModEntities.SPACESHIP.get().m_262496_(player.m_284548_(), player.m_20183_(), MobSpawnType.SPAWN_EGG);
		player.m_20329_(ship);
		SPACE.m_7249_(true);
		TestHost.tickWithClient(1);
		// Releasing CTRL clears the vertical move the two keys share; the held SPACE sets it again.
		OuterMinesModKeyMappings.KEY_SPACESHIP_DESCEND.m_7249_(true);
		TestHost.tickWithClient(1);
		OuterMinesModKeyMappings.KEY_SPACESHIP_DESCEND.m_7249_(false);
		TestHost.tickWithClient(1);
		double y = ship.m_20186_();
		TestHost.tickWithClient(10);
		// VerticalMove reads 1.0, and the ship has climbed more than two blocks in ten ticks.
		assertEquals(1.0, ship.getPersistentData().m_128459_("VerticalMove"));
		assertTrue(ship.m_20186_() > y + 2, "climbs: " + ship.m_20182_());
		// The key mapping is static, so it is released and ticked once to keep it from staying
		// pressed in later tests.
		SPACE.m_7249_(false);
		TestHost.tickWithClient(1);
	}
}
