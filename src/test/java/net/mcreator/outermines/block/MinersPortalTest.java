/*
 * Builds a Miners portal frame, lights it with the marshmallow on a stick, and follows the player
 * through it and back; a second test shows that a frame which is not closed stays unlit.
 * buildAndLight serves both the overworld and the miners dimension, so the return portal sits at
 * the same coordinates. Travel is checked through the player's dimension key after ticking the
 * server.
 */
package net.mcreator.outermines.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.init.OuterMinesModBlocks;
import net.mcreator.outermines.init.OuterMinesModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class MinersPortalTest {
	/** A frame of portal frame blocks, x 10..13 and y 64..68 at z 5, lit with the marshmallow on a stick. */
	private static void buildAndLight(ServerPlayer player, ServerLevel level) {
		// Only the border of the 4 by 5 rectangle gets frame blocks. That leaves an opening 2 wide
		// and 3 high, x 11..12 and y 65..67, which the first test checks for portal blocks.
		for (int x = 10; x <= 13; x++)
			for (int y = 64; y <= 68; y++)
				if (x == 10 || x == 13 || y == 64 || y == 68)
					level.m_46597_(new BlockPos(x, y, 5), OuterMinesModBlocks.MINERS_PORTALFRAME.get().m_49966_());
		TestHost.hold(player, OuterMinesModItems.MARSHMALLOW_ON_A_STICK.get());
		// The click lands on the bottom frame block at x 11, below the opening.
		TestHost.useOn(player, new BlockPos(11, 64, 5), Direction.UP);
	}

	@Test
	void theMarshmallowLightsAFrameAndThePortalTravelsToTheMinersDimensionAndBack() {
		ServerPlayer player = TestHost.newWorld();
		ServerLevel overworld = (ServerLevel) player.m_9236_();
		player.m_150110_().f_35935_ = true; // flying: the stand-in has no ground to stand on
		buildAndLight(player, overworld);
		for (int x = 11; x <= 12; x++)
			for (int y = 65; y <= 67; y++)
				assertTrue(overworld.m_8055_(new BlockPos(x, y, 5)).m_60713_(OuterMinesModBlocks.MINERS_DIMENSIOM_PORTAL.get()));
		assertTrue(overworld.m_8055_(new BlockPos(14, 65, 5)).m_60795_()); // nothing outside the frame
		assertFalse(overworld.particles.isEmpty()); // the ring

		// One tick with the player inside the portal column is enough to cross, and x stays 11.5
		// on arrival.
		player.m_6021_(11.5, 65, 5.5);
		TestHost.tick(1);
		assertEquals(TestHost.MINERS, player.m_9236_().m_46472_());
		assertEquals(11.5, player.m_20185_(), 1e-6);

		buildAndLight(player, TestHost.level(TestHost.MINERS));
		TestHost.tick(250); // the portal cooldown keeps the player from going straight back
		assertEquals(TestHost.MINERS, player.m_9236_().m_46472_());
		// 60 more ticks, 310 in all since arriving, take the player back to the overworld through
		// the second portal.
		TestHost.tick(60);
		assertEquals(Level.f_46428_, player.m_9236_().m_46472_());
	}

	@Test
	void anOpenFrameIsNotLit() {
		ServerPlayer player = TestHost.newWorld();
		ServerLevel level = (ServerLevel) player.m_9236_();
		level.m_46597_(new BlockPos(10, 64, 5), OuterMinesModBlocks.MINERS_PORTALFRAME.get().m_49966_());
		TestHost.hold(player, OuterMinesModItems.MARSHMALLOW_ON_A_STICK.get());
		TestHost.useOn(player, new BlockPos(10, 64, 5), Direction.UP);
		// With a single frame block the frame is open, so no portal state may appear anywhere
		// among the placed blocks.
		assertFalse(level.placedBlocks().containsValue(OuterMinesModBlocks.MINERS_DIMENSIOM_PORTAL.get().m_49966_()));
	}
}
