/*
 * Runs a procedure when the item is used, with the player's position and the player as arguments;
 * if level.m_5776_() is true, it first sets a counter on the key-mapping client class. The item is
 * built with 64 and common rarity.
 */
package net.mcreator.outermines.item;

import net.mcreator.outermines.init.OuterMinesModKeyMappings;
import net.mcreator.outermines.procedures.AlienTranslatorRightclickedProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class AlienTranslatorItem extends Item {
	public AlienTranslatorItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		if (level.m_5776_()) {
			// The counter is set to 18 on each qualifying use, which replaces any value left from
			// an earlier use.
			OuterMinesModKeyMappings.ClientEvents.handScanPulseTicks = 18;
		}
		// This runs outside the m_5776_ check, so the procedure is called either way. The player
		// is passed as both of the last two arguments.
		AlienTranslatorRightclickedProcedure.execute(level, player.m_20185_(), player.m_20186_(), player.m_20189_(), player, player);
		// The stack in the used hand is returned unchanged, with the m_5776_ flag as the second
		// argument to m_19092_.
		return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.m_5776_());
	}
}
