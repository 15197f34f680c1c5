// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraftforge.fml;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The mods the loader has loaded: here only the mods it read from META-INF/mods.toml. */
public class ModList {
	private static final ModList INSTANCE = new ModList();
	private final Set<String> loaded = new CopyOnWriteArraySet<>();

	public static ModList get() {
		return INSTANCE;
	}

	public boolean isLoaded(String modId) {
		return loaded.contains(modId);
	}

	void add(String modId) {
		loaded.add(modId);
	}
}
