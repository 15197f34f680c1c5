/*
 * Plays SoundEvents.f_11736_ at the block position on SoundSource.BLOCKS with 0.35 and 1.35, only
 * when world is a Level reporting m_5776_ false; any other LevelAccessor gets no sound.
 */
package net.mcreator.outermines.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class MinersCompassRedstoneOnProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world instanceof Level _level && !_level.m_5776_()) {
			BlockPos soundPos = BlockPos.m_274561_(x, y, z);
			_level.m_5594_(null, soundPos, SoundEvents.f_11736_,
					SoundSource.BLOCKS, 0.35f, 1.35f);
		}
	}
}
