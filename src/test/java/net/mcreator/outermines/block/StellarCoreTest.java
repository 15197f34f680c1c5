/*
 * Checks the Stellar Core's block entity: heat rises by one each server tick and the core explodes
 * at 300, a water bucket cools it, and its heat survives being saved and loaded. worldWithCore
 * places a core at CORE in a new world, and every test counts the explosions the level records.
 */
package net.mcreator.outermines.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.block.entity.StellarCoreBlockEntity;
import net.mcreator.outermines.init.OuterMinesModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class StellarCoreTest {
	private static final BlockPos CORE = new BlockPos(20, 64, 0);

	private static ServerLevel worldWithCore() {
		ServerLevel level = (ServerLevel) TestHost.newWorld().m_9236_();
		level.m_46597_(CORE, OuterMinesModBlocks.STELLAR_CORE.get().m_49966_());
		return level;
	}

	@Test
	void heatsEachTickAndExplodesAtThreeHundredWhilePoweringItsNeighbours() {
		ServerLevel level = worldWithCore();
		// The block right above the core gets a signal of 15, full redstone strength.
		assertEquals(15, level.m_277086_(CORE.m_7494_()));
		// After 299 ticks the heat is one short of 300. The next tick reaches it: one explosion,
		// and the core is gone.
		TestHost.tick(299);
		assertTrue(level.explosions.isEmpty());
		TestHost.tick(1);
		assertEquals(1, level.explosions.size());
		assertTrue(level.m_8055_(CORE).m_60795_());
	}

	@Test
	void aWaterBucketCoolsItForThreeHundredTicks() {
		ServerLevel level = worldWithCore();
		ServerPlayer player = TestHost.player();
		TestHost.tick(250);
		TestHost.hold(player, Items.f_42447_);
		TestHost.useOn(player, CORE, Direction.UP);
		assertTrue(TestHost.shown(player, "Stellar Core cooled."));
		// Using the water bucket leaves an empty bucket in the hand.
		assertEquals(Items.f_42446_, player.m_21120_(InteractionHand.MAIN_HAND).m_41720_());
		// Cooling resets the count, so the core explodes 600 ticks after the bucket (300 cool plus
		// 300 heating), and tick 599 must still be quiet.
		TestHost.tick(599); // 300 cooled ticks, then heat climbs again from 0
		assertTrue(level.explosions.isEmpty());
		TestHost.tick(1);
		assertEquals(1, level.explosions.size());
	}

	@Test
	void itsHeatIsSavedAndLoaded() {
		ServerLevel level = worldWithCore();
		TestHost.tick(200);
		// The tag saved at heat 200 is loaded into a new core 30 blocks away. One explosion after
		// exactly 100 more ticks holds only if that heat carried over.
		CompoundTag saved = level.m_7702_(CORE).m_187482_();
		level.m_7471_(CORE, false);
		BlockPos other = CORE.m_7918_(0, 0, 30);
		level.m_46597_(other, OuterMinesModBlocks.STELLAR_CORE.get().m_49966_());
		((StellarCoreBlockEntity) level.m_7702_(other)).m_142466_(saved);
		TestHost.tick(99);
		assertTrue(level.explosions.isEmpty());
		TestHost.tick(1);
		assertEquals(1, level.explosions.size());
	}
}
