/*
 * Checks that the Miners Compass reacts to a powered neighbour. A star stone beside it plays
 * nothing, while a stellar core placed beside it makes the level record exactly one sound, the
 * asserted one, at the compass's position.
 */
package net.mcreator.outermines.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.init.OuterMinesModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;

import org.junit.jupiter.api.Test;

class MinersCompassTest {
	@Test
	void aRedstoneSignalPlaysItsSoundAndAnUnpoweredNeighbourDoesNot() {
		ServerLevel level = (ServerLevel) TestHost.newWorld().m_9236_();
		BlockPos compass = new BlockPos(2, 64, 0);
		level.m_46597_(compass, OuterMinesModBlocks.MINERS_COMPASS.get().m_49966_());
		level.m_46597_(compass.m_122012_(), OuterMinesModBlocks.STAR_STONE.get().m_49966_());
		assertTrue(level.sounds.isEmpty());

		level.m_46597_(compass.m_122029_(), OuterMinesModBlocks.STELLAR_CORE.get().m_49966_()); // a powered block beside it
		assertEquals(1, level.sounds.size());
		assertEquals(SoundEvents.f_11736_, level.sounds.get(0).sound());
		// 2.5 is the compass's x of 2 plus half a block, the centre of its block.
		assertEquals(2.5, level.sounds.get(0).x());
	}
}
