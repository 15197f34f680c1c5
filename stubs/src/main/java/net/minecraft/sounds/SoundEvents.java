// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The game's own sounds that this mod plays, registered under minecraft ids. */
public class SoundEvents {
	public static final SoundEvent FIRE_EXTINGUISH = vanilla("block.fire.extinguish");
	public static final SoundEvent BEACON_AMBIENT = vanilla("block.beacon.ambient");
	public static final SoundEvent f_11736_ = vanilla("block.beacon.activate");
	public static final SoundEvent f_11737_ = vanilla("block.beacon.deactivate");
	public static final SoundEvent f_11739_ = vanilla("block.beacon.power_select");
	public static final SoundEvent f_11860_ = vanilla("entity.warden.sonic_boom");
	public static final SoundEvent f_11913_ = vanilla("block.amethyst_block.chime");
	public static final SoundEvent ANVIL_HIT = vanilla("block.anvil.hit");
	public static final SoundEvent ENDERMAN_DEATH = vanilla("entity.enderman.death");
	public static final SoundEvent FISH_SWIM = vanilla("entity.fish.swim");
	public static final SoundEvent GENERIC_EXPLODE = vanilla("entity.generic.explode");
	public static final SoundEvent GENERIC_HURT = vanilla("entity.generic.hurt");
	public static final SoundEvent PUFFER_FISH_AMBIENT = vanilla("entity.puffer_fish.ambient");
	public static final SoundEvent DRAGON_FIREBALL_EXPLODE = vanilla("entity.dragon_fireball.explode");
	public static final SoundEvent GHAST_SHOOT = vanilla("entity.ghast.shoot");

	/**
	 * Registers into the Forge sound registry when the class loads; the game registers these
	 * sounds in its own built-in registry instead.
	 */
	private static SoundEvent vanilla(String id) {
		SoundEvent sound = SoundEvent.m_262824_(new ResourceLocation(id));
		ForgeRegistries.SOUND_EVENTS.register(sound.m_11660_(), sound);
		return sound;
	}
}
