// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraftforge.fml.config;

import java.nio.file.Path;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import net.minecraftforge.common.ForgeConfigSpec;

/** One registered config of a mod, kept in config/<modid>-<type>.toml of the run folder. */
public class ModConfig {
	public enum Type {
		COMMON, CLIENT, SERVER;

		public String extension() {
			return name().toLowerCase();
		}
	}

	private final Type type;
	private final ForgeConfigSpec spec;
	private final String modId;
	private final String fileName;

	public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
		this.type = type;
		this.spec = spec;
		this.modId = modId;
		this.fileName = modId + "-" + type.extension() + ".toml";
	}

	public ForgeConfigSpec getSpec() {
		return spec;
	}

	public String getFileName() {
		return fileName;
	}

	public Path getFullPath() {
		return Path.of("config", fileName);
	}

	/** Reads the file (written with defaults when absent or incomplete) into the spec. */
	public void load() {
		Path path = getFullPath();
		try {
			java.nio.file.Files.createDirectories(path.getParent());
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
		CommentedFileConfig file = CommentedFileConfig.builder(path).preserveInsertionOrder().build();
		file.load();
		if (spec.correct(file) || !java.nio.file.Files.exists(path))
			file.save();
		file.close();
		spec.setConfig(file);
	}
}
