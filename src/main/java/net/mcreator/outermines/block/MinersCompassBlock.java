/*
 * Overrides the neighbour-change hook of a Block. After the default handling, a positive reading
 * from the level's m_277086_ at the block's position runs MinersCompassRedstoneOnProcedure with
 * the integer coordinates.
 */
package net.mcreator.outermines.block;

import net.mcreator.outermines.procedures.MinersCompassRedstoneOnProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

/**
 * The navigator compass. A redstone signal reaching it runs its redstone procedure; the hologram
 * renderer and the Hawking stabilizer look for it.
 */
public class MinersCompassBlock extends Block {
	public MinersCompassBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(2f, 6f).m_60918_(SoundType.f_56725_).m_60955_().m_280658_(NoteBlockInstrument.CHIME));
	}

	@Override
	public void m_6861_(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
		super.m_6861_(blockstate, world, pos, neighborBlock, fromPos, moving);
		// This tests the current level, not a change: each neighbour update while the reading
		// stays above zero runs the procedure again.
		if (world.m_277086_(pos) > 0) {
			MinersCompassRedstoneOnProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
		}
	}
}
