// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.saveddata.SavedData;

/** A level's saved data, one file per name under its data folder. */
public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();
	private final Path folder;

	public DimensionDataStorage(Path folder) {
		this.folder = folder;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
		return (T) cache.computeIfAbsent(name, n -> {
			Path file = folder.resolve(n + ".dat");
			if (Files.exists(file)) {
				try {
					return load.apply(NbtIo.readCompressed(file).m_128469_("data"));
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			}
			return create.get();
		});
	}

	public void m_78151_() {
		cache.forEach((name, data) -> data.m_77757_(folder.resolve(name + ".dat")));
	}
}
