// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

/** Where a block item places its block: the clicked block if air, else the block beside the clicked face. */
public class BlockPlaceContext extends UseOnContext {
	public BlockPlaceContext(UseOnContext context) {
		super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.hitResult());
	}

	@Override
	public BlockPos m_8083_() {
		BlockPos clicked = super.m_8083_();
		return m_43725_().m_8055_(clicked).m_60795_() ? clicked : clicked.m_121945_(m_43719_());
	}
}
