/*
 * Drives a test server through TestHost and checks where the world-wrapping code puts a player.
 * Crossing the height limits on foot links the overworld and the space dimension. Crossing the
 * horizontal bounds of the overworld or of the miners' dimension shifts the player by one period,
 * but only after wrappingOn has run.
 */
package net.mcreator.outermines.world;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.world.dimension.OuterMinesLevelData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class WorldWrapTest {
	/** A save with wrapping chosen: the flag, and every level's own wrapping choice. */
	private static void wrappingOn() {
		OuterMinesMod.currentWorldWrapping = true;
		for (ServerLevel level : TestHost.server().m_129785_())
			OuterMinesLevelData.get(level).setWorldWrappingEnabled(true);
	}

	/**
	 * Checks the dimension and the horizontal position to within 1e-6; the tests that care about
	 * height assert it separately.
	 */
	private static void assertAt(ServerPlayer player, ResourceKey<Level> dimension, double x, double z) {
		assertEquals(dimension, player.m_9236_().m_46472_());
		assertEquals(x, player.m_20185_(), 1.0E-6, "x");
		assertEquals(z, player.m_20189_(), 1.0E-6, "z");
	}

	@Test
	void onFootTheHeightsLinkOverworldAndSpace() {
		ServerPlayer player = TestHost.newWorld();
		wrappingOn();
		TestHost.tick(120); // travel waits 120 ticks after a ship ride, counted from game time 0
		player.m_6021_(5, 290, 7);
		// Zero velocity, so the single tick below cannot move x or z past assertAt's 1e-6
		// tolerance.
		player.m_20334_(0, 0, 0);
		TestHost.tick(1);
		assertAt(player, TestHost.SPACE, 5, 7);
		// Leaving the top of the overworld lands the player near y 120 in space, and the return
		// trip from y 40 lands near y 260.
		assertEquals(120.0, player.m_20186_(), 0.5);

		TestHost.tick(80); // the travel cooldown
		player.m_6021_(5, 40, 7);
		player.m_20334_(0, 0, 0);
		TestHost.tick(1);
		assertAt(player, Level.f_46428_, 5, 7);
		assertEquals(260.0, player.m_20186_(), 0.5);
	}

	@Test
	void pastTheOverworldBoundsThePlayerMovesOnePeriodOnlyWithWrapping() {
		// Bounds from the test config: x -200..100, z -50..250, so both periods are 300.
		ServerPlayer player = TestHost.newWorld();
		player.m_6021_(100, 64, -51);
		TestHost.tick(1);
		// Without wrapping, z -51 is past the lower bound of -50, yet the player stays where they
		// are.
		assertAt(player, Level.f_46428_, 100, -51);

		wrappingOn();
		TestHost.tick(1);
		// x 100 counts as past the upper bound and becomes 100 - 300 = -200, while z -51 becomes
		// -51 + 300 = 249, so the lower bound is inclusive and the upper one exclusive.
		assertAt(player, Level.f_46428_, -200, 249);
		player.m_6021_(-201, 64, 250);
		TestHost.tick(1);
		// x -201 + 300 = 99, and z 250 - 300 = -50.
		assertAt(player, Level.f_46428_, 99, -50);
	}

	@Test
	void pastTheMinersDimensionBoundsThePlayerMovesOnePeriod() {
		ServerPlayer player = TestHost.newWorld();
		wrappingOn();
		player.m_8999_(TestHost.level(TestHost.MINERS), 100, 0, -51, 0, 0);
		TestHost.tick(1);
		// These are the overworld's numbers, so the miners' dimension is expected to use the same
		// bounds.
		assertAt(player, TestHost.MINERS, -200, 249);
	}
}
