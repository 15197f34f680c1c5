/*
 * Declares the portal frame as a plain Block with fixed properties; the portal's flood fill stops
 * at blocks registered as MINERS_PORTALFRAME, so a ring of them bounds a portal.
 */
package net.mcreator.outermines.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

/**
 * The frame that a miners portal is lit inside.
 */
public class MinersPortalframeBlock extends Block {
	public MinersPortalframeBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 1200f).m_60918_(SoundType.f_56742_).m_280658_(NoteBlockInstrument.BASEDRUM));
	}
}
