/*
 * A decorative block whose only code is its constructor, which passes a fixed chain of properties
 * to Block; every behaviour comes from Block.
 */
package net.mcreator.outermines.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class RobotStatueBlock extends Block {
	public RobotStatueBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(3f, 9f).m_60918_(SoundType.f_56725_).m_60955_().m_280658_(NoteBlockInstrument.IRON_XYLOPHONE));
	}
}
