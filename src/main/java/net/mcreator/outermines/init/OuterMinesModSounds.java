/*
 * Declares a deferred registry of eleven sound events in the outer_mines namespace, grouped as
 * music and creature sounds, gameplay sounds, and event cues. Each supplier builds its SoundEvent
 * from a location in that namespace, and runs only when the registry fires.
 */
package net.mcreator.outermines.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class OuterMinesModSounds {
	/**
	 * Entries exist only after REGISTRY is attached to a mod event bus; calling get() on one
	 * before that fails.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "outer_mines");
	/**
	 * The registry name and the location path are the same string; renaming one without the other
	 * makes the registered id and the event's location disagree. Dots are legal in a resource
	 * path, so this name keeps its dot.
	 */
	public static final RegistryObject<SoundEvent> FOURTEEN_THREE_BILLION_YEARS = REGISTRY.register("fourteen.three_billion_years",
			() -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("outer_mines", "fourteen.three_billion_years")));
	public static final RegistryObject<SoundEvent> BANJO_SOLO_OM = REGISTRY.register("banjo_solo_om",
			() -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("outer_mines", "banjo_solo_om")));
	public static final RegistryObject<SoundEvent> STARDRAGONFISH_ATTACK = REGISTRY.register("stardragonfish_attack",
			() -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("outer_mines", "stardragonfish_attack")));

	// Gameplay sounds
	public static final RegistryObject<SoundEvent> SHIP_ENGINE = REGISTRY.register("ship_engine",
			() -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("outer_mines", "ship_engine")));
	public static final RegistryObject<SoundEvent> BLACKHOLE_EFFECT = REGISTRY.register("blackhole_effect",
			() -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("outer_mines", "blackhole_effect")));
	public static final RegistryObject<SoundEvent> SCANNER_PULSE = REGISTRY.register("scanner_pulse",
			() -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("outer_mines", "scanner_pulse")));
	public static final RegistryObject<SoundEvent> EXPLORATION_MUSIC = REGISTRY.register("exploration_music",
			() -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("outer_mines", "exploration_music")));

	/**
	 * These cues follow the same pattern; as with every entry here, a path also needs a sound
	 * definition in the mod's resources before anything audible plays.
	 */
	public static final RegistryObject<SoundEvent> OUTER_MINES_FIRST_ARRIVAL = REGISTRY.register("outer_mines_first_arrival",
			() -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("outer_mines", "outer_mines_first_arrival")));
	public static final RegistryObject<SoundEvent> BLACKHOLE_FIRST_CONTACT = REGISTRY.register("blackhole_first_contact",
			() -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("outer_mines", "blackhole_first_contact")));
	public static final RegistryObject<SoundEvent> STARDRAGONFISH_FIRST_CONTACT = REGISTRY.register("stardragonfish_first_contact",
			() -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("outer_mines", "stardragonfish_first_contact")));
	public static final RegistryObject<SoundEvent> TIME_LOOP_WARNING = REGISTRY.register("time_loop_warning",
			() -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("outer_mines", "time_loop_warning")));
}
