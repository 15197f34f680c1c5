/*
 * Checks on a TestHost server how gravity depends on the dimension. In space, players and dropped
 * items keep their height, and players carry the persistent OuterMinesZeroG tag. Back in the
 * overworld the tag is cleared and players fall again. With wrapping on, the miners' dimension
 * gives a slow fall, and space scales horizontal speed by 0.9985 each tick, ahead of the 0.91 air
 * friction.
 */
package net.mcreator.outermines.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.world.dimension.OuterMinesLevelData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class ZeroGravityTest {
	/** A save with wrapping chosen: the flag, and every level's own wrapping choice. */
	private static void wrappingOn() {
		OuterMinesMod.currentWorldWrapping = true;
		for (ServerLevel level : TestHost.server().m_129785_())
			OuterMinesLevelData.get(level).setWorldWrappingEnabled(true);
	}

	@Test
	void playersFloatInSpaceAndFallAgainAtHome() {
		ServerPlayer player = TestHost.newWorld();
		player.m_8999_(TestHost.level(TestHost.SPACE), 0, 100, 0, 0, 0);
		TestHost.tick(40);
		// The height is unchanged to 1e-9 after 40 ticks, so gravity is cancelled outright, not
		// just weakened.
		assertEquals(100.0, player.m_20186_(), 1.0E-9);
		assertTrue(player.getPersistentData().m_128471_("OuterMinesZeroG"));

		player.m_8999_(TestHost.level(Level.f_46428_), 0, 100, 0, 0, 0);
		TestHost.tick(10);
		assertFalse(player.getPersistentData().m_128471_("OuterMinesZeroG"));
		// A fall of more than 3 blocks in 10 ticks shows that gravity applies again.
		assertTrue(player.m_20186_() < 97.0, "gravity back at home: y=" + player.m_20186_());
	}

	@Test
	void droppedItemsFloatAndDriftInSpace() {
		// wrappingOn is not called here, so items are expected to float in space even without
		// wrapping.
		TestHost.newWorld();
		ServerLevel space = TestHost.level(TestHost.SPACE);
		ItemEntity item = new ItemEntity(space, 0, 100, 0, new ItemStack(Items.f_42686_));
		item.m_20334_(0.2, 0, 0);
		space.m_7967_(item);

		TestHost.tick(200);
		assertTrue(item.m_20068_());
		assertTrue(item.m_20186_() > 97.0, "no fall: y=" + item.m_20186_());
		assertEquals(0.0, item.m_20184_().f_82480_, "vertical drift comes to rest");
		// Starting at 0.2 blocks a tick, the item must cover more than 3 blocks in 200 ticks, so
		// its horizontal speed may be damped only slightly.
		assertTrue(item.m_20185_() > 3.0, "keeps drifting: x=" + item.m_20185_());
	}

	@Test
	void withWrappingTheMinersDimensionHasLowGravityAndSpaceOneDragATick() {
		ServerPlayer player = TestHost.newWorld();
		wrappingOn();
		player.m_8999_(TestHost.level(TestHost.MINERS), 0, 0, 0, 0, 0);
		TestHost.tick(20);
		// Falling at full gravity would cover about 15 blocks in 20 ticks.
		assertTrue(player.m_20186_() < 0.0 && player.m_20186_() > -4.0, "slow fall: y=" + player.m_20186_());

		player.m_8999_(TestHost.level(TestHost.SPACE), 0, 100, 0, 0, 0);
		// The velocity is set after the teleport, so the tick starts from exactly 0.2 in x.
		player.m_20334_(0.2, 0, 0);
		// Worked value: 0.2 × 0.9985 = 0.1997, and 0.1997 × 0.91 ≈ 0.18173 is the expected x speed
		// after this tick.
		TestHost.tick(1);
		// One zero-g drag, then the game's air friction.
		assertEquals(0.2 * 0.9985 * 0.91, player.m_20184_().f_82479_, 1.0E-9);
	}
}
