// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

/** A registry entry with its key. */
public interface Holder<T> {
	T m_203334_();

	Optional<ResourceKey<T>> m_203543_();

	default boolean m_203565_(ResourceKey<T> key) {
		return m_203543_().map(k -> k == key).orElse(false);
	}

	static <T> Holder<T> of(ResourceKey<T> key, T value) {
		return new Holder<>() {
			public T m_203334_() {
				return value;
			}

			public Optional<ResourceKey<T>> m_203543_() {
				return Optional.of(key);
			}
		};
	}
}
