package net.mcreator.outermines.item;

import net.mcreator.outermines.procedures.SpacesuitHelmetTickEventProcedure;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The spacesuit: the helmet lets the wearer breathe off-world, the chestplate carries the jetpack.
 */
public abstract class SpacesuitItem extends ArmorItem {
	public SpacesuitItem(ArmorItem.Type type, Item.Properties properties) {
		super(new ArmorMaterial() {
			@Override
			public String m_6082_() {
				return "spacesuit";
			}
		}, type, properties);
	}

	public static class Helmet extends SpacesuitItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}

		@Override
		public void onArmorTick(ItemStack itemstack, Level world, Player entity) {
			SpacesuitHelmetTickEventProcedure.execute(entity);
		}
	}

	public static class Chestplate extends SpacesuitItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
		}
	}
}
