/*
 * Defines a single item whose use on a block goes to
 * MarshmallowOnAStickRightclickedOnBlockProcedure. The item passes the level, three coordinates
 * from the context's block position, and the context's face value.
 */
package net.mcreator.outermines.item;

import net.mcreator.outermines.procedures.MarshmallowOnAStickRightclickedOnBlockProcedure;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;

/**
 * Used on a portal frame, it lights the miners portal beside the clicked face.
 */
public class MarshmallowOnAStickItem extends Item {
	public MarshmallowOnAStickItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		// The superclass handler still runs, but its result is dropped; the game receives the
		// procedure's InteractionResult instead.
		super.m_6225_(context);
		return MarshmallowOnAStickRightclickedOnBlockProcedure.execute(context.m_43725_(), context.m_8083_().m_123341_(), context.m_8083_().m_123342_(),
				context.m_8083_().m_123343_(), context.m_43719_());
	}
}
