/*
 * Applies planet survival rules to a player whose persisted OuterMinesSurvivalActive flag is set,
 * on the server only, once every 60 game ticks. Wearing the spacesuit helmet grants an effect for
 * 200 ticks at amplifier 1. Without it the player takes 2 damage and sees a warning. Lacking the
 * spacesuit chestplate costs 1 more damage with its own warning.
 */
package net.mcreator.outermines.procedures;

import net.mcreator.outermines.init.OuterMinesModItems;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;

public class SpacesuitHelmetTickEventProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;

		boolean onPlanet = entity.getPersistentData().m_128471_("OuterMinesSurvivalActive");
		if (entity instanceof Player player && onPlanet && !entity.m_9236_().m_5776_() && !player.m_20159_()) {
			// Game time is shared, so every qualifying player is checked on the same ticks. The
			// 200-tick effect outlasts the 60-tick gap, so it stays active while the helmet is
			// worn.
			if (entity.m_9236_().m_46467_() % 60 != 0)
				return;

			boolean hasHelmet = player.m_6844_(EquipmentSlot.HEAD).m_41720_() == OuterMinesModItems.SPACESUIT_HELMET.get();
			boolean hasJetpack = player.m_6844_(EquipmentSlot.CHEST).m_41720_() == OuterMinesModItems.SPACESUIT_CHESTPLATE.get();

			if (hasHelmet) {
				player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 200, 1, false, false));
			} else {
				player.m_6469_(player.m_269291_().m_269063_(), 2.0F);
				player.m_5661_(Component.m_237113_("§cYou need a spacesuit helmet to breathe!"), true);
			}

			if (!hasJetpack) {
				player.m_6469_(player.m_269291_().m_269109_(), 1.0F);
				player.m_5661_(Component.m_237113_("§cYou're freezing! Need a jetpack!"), true);
			}
		}
	}
}
