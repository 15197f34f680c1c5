/*
 * Triggers the miners arrival by moving the player into the overworld and then into the MINERS
 * level. The first arrival must leave one stardragon fish, one black hole and one shipwreck
 * structure start, and grant the welcome advancement. A second arrival must remove an extra black
 * hole and not place the shipwreck again, and a fish ended after the first spawn must not come
 * back. count scans all entities of the level by class, and shipwrecks counts recorded structure
 * starts with the shipwreck id.
 */
package net.mcreator.outermines.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.entity.BlackholeEntity;
import net.mcreator.outermines.entity.StardragonFishEntity;
import net.mcreator.outermines.init.OuterMinesModBlocks;
import net.mcreator.outermines.init.OuterMinesModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

/** The arrival runs when the player changes to the miners dimension (world/dimension/MinersDimensiomDimension). */
class MinersArrivalTest {
	private static void arrive(ServerPlayer player) {
		// Going to the overworld first makes each call end with a move into the miners level, even
		// when the player is already there.
		player.m_8999_(TestHost.level(Level.f_46428_), 0.5, 130, 0.5, 0, 0);
		player.m_8999_(TestHost.level(TestHost.MINERS), 0.5, 130, 0.5, 0, 0);
	}

	private static long count(ServerLevel level, Class<?> type) {
		return level.allEntities().stream().filter(type::isInstance).count();
	}

	private static long shipwrecks(ServerLevel level) {
		return level.structures.stream().filter(start -> start.id().toString().equals("outer_mines:shipwreck")).count();
	}

	@Test
	void arrivalSpawnsOneBossOfEachThePlacesTheShipwreckOnceAndAwardsTheWelcome() {
		ServerPlayer player = TestHost.newWorld();
		ServerLevel miners = TestHost.level(TestHost.MINERS);
		// An asteroid of star stone for the shipwreck to sit on.
		for (int x = 6; x <= 10; x++)
			for (int y = 120; y <= 122; y++)
				for (int z = -2; z <= 2; z++)
					miners.m_46597_(new BlockPos(x, y, z), OuterMinesModBlocks.STAR_STONE.get().m_49966_());
		arrive(player);
		assertEquals(1, count(miners, StardragonFishEntity.class));
		assertEquals(1, count(miners, BlackholeEntity.class));
		assertEquals(1, shipwrecks(miners));
		var welcome = TestHost.server().m_129889_().m_136041_(ResourceLocation.parse("outer_mines:welcometothe_outer_mines"));
		assertTrue(player.m_8960_().m_135996_(welcome).m_8193_());

		// A second arrival keeps a single black hole and does not place the shipwreck again.
		BlackholeEntity extra = OuterMinesModEntities.BLACKHOLE.get().m_20615_(miners);
		// The extra black hole is placed far from the arrival point, so the single-black-hole
		// check below holds whatever the distance.
		extra.m_7678_(300, 200, 300, 0, 0);
		miners.m_7967_(extra);
		arrive(player);
		assertEquals(1, count(miners, StardragonFishEntity.class));
		assertEquals(1, count(miners, BlackholeEntity.class));
		assertTrue(extra.m_213877_());
		assertEquals(1, shipwrecks(miners));

		// A boss killed after the one-time spawn stays dead on the next arrival.
		miners.allEntities().stream().filter(StardragonFishEntity.class::isInstance).forEach(fish -> fish.m_146870_());
		arrive(player);
		assertEquals(0, count(miners, StardragonFishEntity.class));
	}
}
