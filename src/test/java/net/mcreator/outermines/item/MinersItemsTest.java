/*
 * Checks three plain item behaviours, each in a fresh world: a marshmallow is eaten in one use,
 * the miners disc starts its record when used on a jukebox, and each listed block item places its
 * block. Each test reads the outcome back from the player, the level's recorded sounds or the
 * level's block states, not from the items themselves.
 */
package net.mcreator.outermines.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.init.OuterMinesModBlocks;
import net.mcreator.outermines.init.OuterMinesModItems;
import net.mcreator.outermines.init.OuterMinesModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class MinersItemsTest {
	@Test
	void theMarshmallowIsEaten() {
		ServerPlayer player = TestHost.newWorld();
		// With 10 set here, the 14 expected below means one marshmallow adds 4.
		player.m_36324_().m_38705_(10);
		ItemStack marshmallow = TestHost.hold(player, OuterMinesModItems.MARSHMALLOW.get());
		TestHost.use(player);
		assertEquals(14, player.m_36324_().m_38702_());
		// Both the held slot and the original stack reference must be empty, so the single item
		// was consumed rather than swapped for another stack.
		assertTrue(player.m_21205_().m_41619_());
		assertEquals(0, marshmallow.m_41613_());
	}

	@Test
	void theDiscPlaysItsRecordInAJukebox() {
		ServerPlayer player = TestHost.newWorld();
		ServerLevel level = (ServerLevel) player.m_9236_();
		BlockPos jukebox = new BlockPos(2, 64, 0);
		// The jukebox sits two blocks along x at ground height, so useOn with the UP face targets
		// it directly.
		level.m_46597_(jukebox, Blocks.f_50131_.m_49966_());
		TestHost.hold(player, OuterMinesModItems.MINERS_DISC.get());
		TestHost.useOn(player, jukebox, Direction.UP);
		// The first recorded sound must be the disc's record on the RECORDS source, and the disc
		// must leave the player's hand.
		assertEquals(OuterMinesModSounds.FOURTEEN_THREE_BILLION_YEARS.get(), level.sounds.get(0).sound());
		assertEquals(SoundSource.RECORDS, level.sounds.get(0).source());
		assertTrue(player.m_21205_().m_41619_());
	}

	@Test
	void thePlainBlocksArePlacedFromTheirItems() {
		ServerPlayer player = TestHost.newWorld();
		ServerLevel level = (ServerLevel) player.m_9236_();
		// A single star stone base at y 63 serves every block; each block is placed on its top
		// face, checked and then removed.
		BlockPos base = new BlockPos(2, 63, 0);
		level.m_46597_(base, OuterMinesModBlocks.STAR_STONE.get().m_49966_());
		for (Block block : List.of(OuterMinesModBlocks.STAR_STONE.get(), OuterMinesModBlocks.STAR_DUST_ORE_BLOCK.get(), OuterMinesModBlocks.STAR_FLOWER.get(),
				OuterMinesModBlocks.ROBOT_STATUE.get(), OuterMinesModBlocks.MINERS_COMPASS.get())) {
			TestHost.hold(player, block.m_5456_());
			TestHost.useOn(player, base, Direction.UP);
			assertEquals(block, level.m_8055_(base.m_7494_()).m_60734_());
			// Clearing the spot above the base lets the next loop pass place into the same
			// position; without it the second placement would find the space taken.
			level.m_7471_(base.m_7494_(), false);
		}
	}
}
