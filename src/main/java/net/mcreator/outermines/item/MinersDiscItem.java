package net.mcreator.outermines.item;

import net.mcreator.outermines.init.OuterMinesModSounds;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.item.Rarity;

/**
 * The miners disc: played in a jukebox, it plays its record. Its length is not known here, so it is
 * given as 0.
 */
public class MinersDiscItem extends RecordItem {
	public MinersDiscItem() {
		super(0, OuterMinesModSounds.FOURTEEN_THREE_BILLION_YEARS, new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 0);
	}
}
