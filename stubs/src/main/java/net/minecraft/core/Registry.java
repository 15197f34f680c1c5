// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/** A registry of the game, looked up by key. */
public interface Registry<T> {
	Holder<T> m_246971_(ResourceKey<T> key);
}
