package net.mcreator.outermines.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

/**
 * The ground of the miners dimension; the arrival procedure looks for it to place what it spawns.
 */
public class StarStoneBlock extends Block {
	public StarStoneBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f).m_60918_(SoundType.f_56742_).m_280658_(NoteBlockInstrument.BASEDRUM));
	}
}
