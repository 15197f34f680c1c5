// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSources;

/** The data-driven registries of a world: here the damage types, made on request. */
public class RegistryAccess {
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
		if ((Object) key != Registries.f_268580_)
			throw new IllegalStateException("Missing registry: " + key);
		return (Registry<E>) (Registry) (Registry<net.minecraft.world.damagesource.DamageType>) DamageSources::holder;
	}
}
