// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/** Makes damage sources of the damage types. */
public class DamageSources {
	public static Holder<DamageType> holder(ResourceKey<DamageType> key) {
		return Holder.of(key, new DamageType(key.m_135782_().m_135815_()));
	}

	public DamageSource m_269063_() {
		return new DamageSource(holder(DamageTypes.f_268722_));
	}

	public DamageSource m_269109_() {
		return new DamageSource(holder(DamageTypes.FREEZE));
	}

	public DamageSource m_269264_() {
		return new DamageSource(holder(DamageTypes.f_268433_));
	}

	public DamageSource m_269333_(LivingEntity mob) {
		return new DamageSource(holder(DamageTypes.MOB_ATTACK), mob);
	}

	public DamageSource m_269418_(Entity arrow, Entity owner) {
		return new DamageSource(holder(DamageTypes.ARROW), arrow, owner);
	}
}
