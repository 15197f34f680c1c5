// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

/** Looks advancements up in data/<namespace>/advancements/<path>.json on the class path. */
public class ServerAdvancementManager {
	private final java.util.Map<ResourceLocation, Advancement> loaded = new java.util.HashMap<>();

	public Advancement m_136041_(ResourceLocation id) {
		// Reads files lazily from the class path, keeping only criterion names; the game loads all
		// advancements with its data packs.
		return loaded.computeIfAbsent(id, key -> {
			String file = "data/" + key.m_135827_() + "/advancements/" + key.m_135815_() + ".json";
			try (InputStream in = ServerAdvancementManager.class.getClassLoader().getResourceAsStream(file)) {
				if (in == null)
					return null;
				JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
				List<String> criteria = new ArrayList<>(json.getAsJsonObject("criteria").keySet());
				return new Advancement(criteria);
			} catch (IOException e) {
				throw new java.io.UncheckedIOException(e);
			}
		});
	}
}
