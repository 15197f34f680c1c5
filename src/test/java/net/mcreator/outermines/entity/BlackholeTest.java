/*
 * Spawns a black hole in the miners dimension with a robot 10 blocks away, a robot 38 blocks away,
 * a floating item 25 blocks away and a stone block below it. It then ticks the server in steps and
 * checks the pull, the kill, the block torn out and later absorbed, and, at age 2400, the first
 * shockwave and its sound. The place helper spawns entities without gravity so the set distances
 * hold.
 */
package net.mcreator.outermines.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.init.OuterMinesModBlocks;
import net.mcreator.outermines.init.OuterMinesModEntities;
import net.mcreator.outermines.init.OuterMinesModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class BlackholeTest {
	/**
	 * The box spans x and z from -100 to 100 and y from 50 to 250, so it holds every falling block
	 * torn out around the black hole at y 150.
	 */
	private static final AABB AROUND = new AABB(-100, 50, -100, 100, 250, 100);

	/** No gravity: the stand-in has no ground to rest on, and the distances must hold. */
	private static <T extends Entity> T place(ServerLevel level, EntityType<T> type, double x, double y, double z) {
		T entity = type.m_20615_(level);
		entity.m_7678_(x, y, z, 0, 0);
		entity.m_20242_(true);
		level.m_7967_(entity);
		return entity;
	}

	@Test
	void pullsKillsAndAbsorbsWhatIsNearAndSendsAShockwave() {
		TestHost.newWorld();
		ServerLevel miners = TestHost.level(TestHost.MINERS);
		place(miners, OuterMinesModEntities.BLACKHOLE.get(), 0.5, 150, 0.5);
		RobotEntity near = place(miners, OuterMinesModEntities.ROBOT.get(), 10.5, 150, 0.5);
		RobotEntity outside = place(miners, OuterMinesModEntities.ROBOT.get(), 0.5, 150, 38.5);
		ItemEntity item = new ItemEntity(miners, 25.5, 150, 0.5, new ItemStack(Items.f_42686_));
		item.m_20242_(true);
		miners.m_7967_(item);
		// The block sits 10 below the black hole's centre, at y 140 against 150.
		BlockPos below = new BlockPos(0, 140, 0);
		miners.m_46597_(below, OuterMinesModBlocks.STAR_STONE.get().m_49966_());

		TestHost.tick(2);
		// The item starts at x 25.5, east of the black hole at x 0.5, so a pull toward it shows as
		// a negative x component.
		assertTrue(item.m_20184_().f_82479_ < 0); // pulled toward the black hole
		TestHost.tick(4);
		assertFalse(near.m_6084_()); // within the lethal radius
		assertTrue(miners.m_8055_(below).m_60795_()); // torn out as a falling block
		assertEquals(1, miners.m_45976_(FallingBlockEntity.class, AROUND).size());
		TestHost.tick(200);
		assertTrue(item.m_213877_());
		assertTrue(miners.m_45976_(FallingBlockEntity.class, AROUND).isEmpty()); // absorbed

		// 206 ticks have run so far (2 + 4 + 200). This stops one tick short of age 2400, when the
		// far robot must still be at full health.
		TestHost.tick(2400 - 206 - 1);
		assertEquals(outside.m_21233_(), outside.m_21223_());
		TestHost.tick(1); // the first shockwave, at age 2400
		assertTrue(outside.m_21223_() < outside.m_21233_());
		// The far robot lies on the +z side of the black hole, so a push away from the centre is
		// expected to be positive.
		assertTrue(outside.m_20184_().f_82481_ > 0); // pushed away
		assertTrue(miners.sounds.stream().anyMatch(s -> s.sound() == OuterMinesModSounds.BLACKHOLE_EFFECT.get()));
	}
}
