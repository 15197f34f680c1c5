// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;

/** The game's own creative tabs that this mod adds to. */
public class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> f_256797_ = vanilla("combat");
	public static final ResourceKey<CreativeModeTab> f_256968_ = vanilla("ingredients");
	public static final ResourceKey<CreativeModeTab> f_256731_ = vanilla("spawn_eggs");

	private static ResourceKey<CreativeModeTab> vanilla(String id) {
		ResourceKey<CreativeModeTab> key = ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation(id));
		ForgeRegistry.of(Registries.f_279569_).register(key.m_135782_(), CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup." + id)).m_257652_());
		return key;
	}
}
