/*
 * Returns SUCCESS and calls MinersDimensiomPortalBlock.portalSpawn at the block beside the clicked
 * face when m_46859_ holds there, and PASS otherwise or when direction is null.
 */
package net.mcreator.outermines.procedures;

import net.mcreator.outermines.block.MinersDimensiomPortalBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class MarshmallowOnAStickRightclickedOnBlockProcedure {
	public static InteractionResult execute(LevelAccessor world, double x, double y, double z, Direction direction) {
		if (direction == null)
			return InteractionResult.PASS;
		double sx = 0;
		double sy = 0;
		double sz = 0;
		// The neighbour is the click position plus the Direction's three offsets, e.g. (5, 64, 5)
		// with offsets (0, 1, 0) gives (5, 65, 5); SUCCESS comes back even when world is not a
		// Level and nothing spawns.
		sx = x + direction.m_122429_();
		sy = y + direction.m_122430_();
		sz = z + direction.m_122431_();
		if (world.m_46859_(BlockPos.m_274561_(sx, sy, sz))) {
			if (world instanceof Level _level) {
				MinersDimensiomPortalBlock.portalSpawn(_level, BlockPos.m_274561_(sx, sy, sz));
			}
			return InteractionResult.SUCCESS;
		}
		return InteractionResult.PASS;
	}
}
