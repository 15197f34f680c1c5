package net.mcreator.outermines;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.launcher.Launcher;

/** Boots the mod once per JVM through the launcher, with a known config file in the run folder. */
public final class TestHost {
	public static final Path CONFIG = Path.of("config", "outer_mines-common.toml");
	public static final String BASE_CONFIG = config(-200, -50, 100, 250, 4.0, false);

	private TestHost() {
	}

	public static String config(int minX, int minZ, int maxX, int maxZ, double blend, boolean wrapping) {
		return "worldMinX = " + minX + "\nworldMinZ = " + minZ + "\nworldMaxX = " + maxX + "\nworldMaxZ = " + maxZ + "\nblendSharpness = " + blend
				+ "\nenableWorldWrapping = " + wrapping + "\n";
	}

	public static synchronized void boot() {
		if (!booted) {
			try {
				Files.createDirectories(CONFIG.getParent());
				Files.writeString(CONFIG, BASE_CONFIG);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			booted = true;
		}
		Launcher.boot();
	}

	private static boolean booted;
}
