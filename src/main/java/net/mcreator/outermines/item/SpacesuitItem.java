/*
 * Builds the wearable spacesuit pieces on one abstract ArmorItem base. The base constructor gives
 * every piece the same armor material, named "spacesuit". Its client hook replaces the worn model
 * with parts taken from the baked Modelspacesuit_layer_1 layer, picked by equipment slot. Helmet
 * also forwards each armor tick to SpacesuitHelmetTickEventProcedure with the wearer, while
 * Chestplate adds only its slot type.
 */
package net.mcreator.outermines.item;

import java.util.Collections;
import java.util.Map;
import java.util.function.Consumer;

import net.mcreator.outermines.client.model.Modelspacesuit_layer_1;
import net.mcreator.outermines.procedures.SpacesuitHelmetTickEventProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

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

	/**
	 * The worn suit is drawn from the baked spacesuit layer: the helmet wears its head, the
	 * chestplate its body and arms; the other humanoid parts stay empty.
	 */
	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		consumer.accept(new IClientItemExtensions() {
			@Override
			public HumanoidModel<?> getHumanoidArmorModel(LivingEntity living, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> defaultModel) {
				// A fresh suit model is built from the baked layer on each call, so no model
				// instance is kept between renders.
				Modelspacesuit_layer_1<?> suit = new Modelspacesuit_layer_1<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelspacesuit_layer_1.LAYER_LOCATION));
				boolean head = slot == EquipmentSlot.HEAD;
				// HumanoidModel looks up these seven child names, so each one is supplied. A HEAD
				// slot gets only the suit head; any other slot, chestplate included, gets the body
				// and both arms, and empty parts fill the rest.
				return new HumanoidModel<>(new ModelPart(Collections.emptyList(), Map.of("head", head ? suit.Head : empty(), "hat", empty(), "body", head ? empty() : suit.Body,
						"right_arm", head ? empty() : suit.RightArm, "left_arm", head ? empty() : suit.LeftArm, "right_leg", empty(), "left_leg", empty())));
			}
		});
	}

	/**
	 * A part with no cubes and no children, so it draws nothing where it stands in.
	 */
	private static ModelPart empty() {
		return new ModelPart(Collections.emptyList(), Collections.emptyMap());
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
