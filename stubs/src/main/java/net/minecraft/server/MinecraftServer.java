// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.commands.Commands;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.FlatLevelSourceStandIn;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.fml.ModLoader;

/**
 * The integrated server: the overworld, the nether, the end and one level per dimension file of the mod
 * (data/<namespace>/dimension/<name>.json), its players, commands, game rules and advancements.
 */
public class MinecraftServer {
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList(this);
	private final Commands commands = new Commands();
	private final GameRules gameRules = new GameRules();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final Map<UUID, PlayerAdvancements> playerAdvancements = new HashMap<>();
	private final Map<TagKey<Structure>, Set<ResourceLocation>> structureTags = new HashMap<>();
	private final Path worldPath;
	private final LevelData levelData = new LevelData(0, 64, 0);
	private int tickCount;

	public MinecraftServer(Path worldPath, long seed) {
		this.worldPath = worldPath;
		addLevel(Level.f_46428_, -64, 384, "overworld", new NoiseBasedChunkGenerator(), "plains", seed);
		addLevel(Level.f_46429_, 0, 256, "the_nether", new NoiseBasedChunkGenerator(), "nether_wastes", seed);
		addLevel(Level.f_46430_, 0, 256, "the_end", new NoiseBasedChunkGenerator(), "the_end", seed);
		for (Map.Entry<ResourceLocation, JsonObject> dimension : readDimensionFiles().entrySet())
			addDimension(dimension.getKey(), dimension.getValue(), seed);
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.m_82094_(), Commands.CommandSelection.INTEGRATED));
		levels.values().forEach(level -> MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level)));
		// No ServerAboutToStartEvent or ServerStartingEvent is posted before this one, though
		// Forge posts both while the game's server starts.
		MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(this));
	}

	private void addLevel(ResourceKey<Level> key, int minY, int height, String effects, ChunkGenerator generator, String biome, long seed) {
		// The nether and the end get folders under dimensions/minecraft/, whereas the game keeps
		// their data in the DIM-1 and DIM1 folders of the world.
		Path data = key == Level.f_46428_ ? worldPath.resolve("data")
				: worldPath.resolve("dimensions").resolve(key.m_135782_().m_135827_()).resolve(key.m_135782_().m_135815_()).resolve("data");
		ResourceKey<Biome> biomeKey = ResourceKey.m_135785_(Registries.BIOME, ResourceLocation.parse(biome));
		// Every level but the overworld gets its own LevelData with spawn 0, 64, 0; in the game
		// the other dimensions read the overworld's data through a wrapper.
		levels.put(key, new ServerLevel(this, key, minY, height, ResourceLocation.parse(effects), generator, biomeKey, key == Level.f_46428_ ? levelData : new LevelData(0, 64, 0), data, seed));
	}

	/**
	 * A dimension file names its generator type and its biome (a fixed biome source's, or a flat one's); its type file
	 * gives the height and the effects id.
	 */
	private void addDimension(ResourceLocation id, JsonObject json, long seed) {
		JsonObject generator = json.getAsJsonObject("generator");
		boolean noise = generator != null && "minecraft:noise".equals(generator.get("type").getAsString());
		String biome = "plains";
		JsonObject source = generator == null ? null
				: generator.has("biome_source") ? generator.getAsJsonObject("biome_source")
						: generator.has("settings") && generator.get("settings").isJsonObject() ? generator.getAsJsonObject("settings") : null;
		if (source != null && source.has("biome"))
			biome = source.get("biome").getAsString();
		int minY = -64, height = 384;
		String effects = "overworld";
		JsonObject type = json.has("type") ? readJson("data/" + ResourceLocation.parse(json.get("type").getAsString()).m_135827_() + "/dimension_type/"
				+ ResourceLocation.parse(json.get("type").getAsString()).m_135815_() + ".json") : null;
		if (type != null) {
			minY = type.get("min_y").getAsInt();
			height = type.get("height").getAsInt();
			effects = type.get("effects").getAsString();
		}
		addLevel(ResourceKey.m_135785_(Registries.f_256858_, id), minY, height, effects, noise ? new NoiseBasedChunkGenerator() : new FlatLevelSourceStandIn(), biome,
				seed);
	}

	/** The structure ids a tag file lists (data/<namespace>/tags/worldgen/structure/<name>.json), read once. */
	public Set<ResourceLocation> structureTag(TagKey<Structure> tag) {
		return structureTags.computeIfAbsent(tag, key -> {
			JsonObject json = readJson("data/" + key.location().m_135827_() + "/tags/worldgen/structure/" + key.location().m_135815_() + ".json");
			Set<ResourceLocation> ids = new HashSet<>();
			if (json != null)
				json.getAsJsonArray("values").forEach(value -> ids.add(ResourceLocation.parse(value.getAsString())));
			return ids;
		});
	}

	private static JsonObject readJson(String resource) {
		try (InputStream in = MinecraftServer.class.getClassLoader().getResourceAsStream(resource)) {
			return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Map<ResourceLocation, JsonObject> readDimensionFiles() {
		Map<ResourceLocation, JsonObject> found = new LinkedHashMap<>();
		try {
			// Dimension files are read only from this mod's own data folder; the game loads them
			// from every enabled data pack.
			Path data = ModLoader.modRoot() == null ? null : ModLoader.modRoot().resolve("data");
			if (data == null || !Files.isDirectory(data))
				return found;
			List<Path> files;
			try (Stream<Path> walk = Files.walk(data)) {
				files = walk.filter(p -> p.getParent().getFileName().toString().equals("dimension") && p.toString().endsWith(".json"))
						.sorted(Comparator.naturalOrder()).toList();
			}
			for (Path file : files) {
				String namespace = file.getParent().getParent().getFileName().toString();
				String name = file.getFileName().toString().replaceAll("\\.json$", "");
				found.put(new ResourceLocation(namespace, name), JsonParser.parseString(Files.readString(file)).getAsJsonObject());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return found;
	}

	public ServerLevel m_129783_() {
		return levels.get(Level.f_46428_);
	}

	public ServerLevel m_129880_(ResourceKey<Level> key) {
		return levels.get(key);
	}

	public Iterable<ServerLevel> m_129785_() {
		return List.copyOf(levels.values());
	}

	public PlayerList m_6846_() {
		return playerList;
	}

	public Commands m_129892_() {
		return commands;
	}

	public GameRules m_129900_() {
		return gameRules;
	}

	public ServerAdvancementManager m_129889_() {
		return advancements;
	}

	public PlayerAdvancements advancementsOf(UUID player) {
		return playerAdvancements.computeIfAbsent(player, id -> new PlayerAdvancements());
	}

	public Path m_129843_(LevelResource resource) {
		return worldPath.resolve(resource.id()).normalize();
	}

	public int m_129921_() {
		return tickCount;
	}

	/** One server tick: START, every level, END. */
	public void m_5705_() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
		tickCount++;
		for (ServerLevel level : m_129785_())
			level.m_8793_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
	}

	public void saveAll() {
		levels.values().forEach(ServerLevel::save);
	}

	public void stop() {
		MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(this));
		for (var player : m_6846_().m_11314_())
			m_6846_().logout(player);
		// Posts no LevelEvent.Unload for the levels and no ServerStoppedEvent, both of which Forge
		// posts during the game's shutdown.
		saveAll();
	}
}
