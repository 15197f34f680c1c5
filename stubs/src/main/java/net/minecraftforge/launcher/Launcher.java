// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraftforge.launcher;

import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.config.ModConfig;

/** The host's start: loads the mod and shows what it did. */
public class Launcher {
	public static void main(String[] args) {
		boot();
		for (ModConfig config : ModLoader.configs())
			System.out.println("config " + config.getFullPath() + ": " + config.getSpec().describe());
	}

	/** Loads the mod once per JVM, as the host does at start. */
	public static synchronized void boot() {
		ModLoader.load();
	}
}
