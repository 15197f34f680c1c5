// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.LevelData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

/** A level on the server: it ticks its block entities and entities and keeps its saved data. */
public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final ServerChunkCache chunkSource;
	private final ResourceKey<Biome> biome;
	private final DimensionDataStorage dataStorage;
	private final long seed;
	public final List<PlacedStructure> structures = new ArrayList<>();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, int minY, int height, ResourceLocation effects, ChunkGenerator generator,
			ResourceKey<Biome> biome, LevelData levelData, Path dataFolder, long seed) {
		super(dimension, false, minY, height, effects, levelData);
		this.server = server;
		this.chunkSource = new ServerChunkCache(generator);
		this.biome = biome;
		this.dataStorage = new DimensionDataStorage(dataFolder);
		this.seed = seed;
	}

	@Override
	public MinecraftServer m_7654_() {
		return server;
	}

	@Override
	public ServerLevel m_6018_() {
		return this;
	}

	@Override
	public GameRules m_46469_() {
		return server.m_129900_();
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	public long m_7328_() {
		return seed;
	}

	public ServerChunkCache m_7726_() {
		return chunkSource;
	}

	public void m_8615_(long dayTime) {
		this.dayTime = dayTime;
	}

	/**
	 * Every position gets the level's one fixed biome, in a fresh holder each call, unlike the
	 * game, which gives the biome generated at that position.
	 */
	public Holder<Biome> m_204166_(BlockPos pos) {
		return Holder.of(biome, new Biome());
	}

	/** A structure start that the place command recorded at its position; no blocks are placed for it. */
	public record PlacedStructure(ResourceLocation id, BlockPos pos) {
	}

	/** The nearest recorded start whose id is in the tag, within the radius in chunks, or null. */
	public BlockPos m_215011_(TagKey<Structure> structures, BlockPos center, int radius, boolean skipKnown) {
		// The skipKnown flag is ignored and only the starts in structures are searched, unlike the
		// game, which searches where its generator places the tagged structures.
		return nearestStructure(server.structureTag(structures)::contains, center, radius);
	}

	/** The nearest recorded start whose id matches, at most the radius in chunks away along x and z, or null. */
	public BlockPos nearestStructure(Predicate<ResourceLocation> ids, BlockPos center, int radius) {
		BlockPos nearest = null;
		for (PlacedStructure start : structures) {
			BlockPos pos = start.pos();
			if (ids.test(start.id()) && Math.abs((pos.m_123341_() >> 4) - (center.m_123341_() >> 4)) <= radius
					&& Math.abs((pos.m_123343_() >> 4) - (center.m_123343_() >> 4)) <= radius && (nearest == null || pos.m_123331_(center) < nearest.m_123331_(center)))
				nearest = pos;
		}
		return nearest;
	}

	public List<ServerPlayer> m_6907_() {
		return entities.values().stream().filter(e -> e instanceof ServerPlayer && !e.m_213877_()).map(e -> (ServerPlayer) e).toList();
	}

	public Entity m_8791_(UUID uuid) {
		Entity entity = entities.get(uuid);
		return entity == null || entity.m_213877_() ? null : entity;
	}

	public <T extends Entity> List<? extends T> m_143280_(EntityTypeTest<Entity, T> test, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : allEntities()) {
			T cast = test.m_141992_(entity);
			if (cast != null && filter.test(cast))
				found.add(cast);
		}
		return found;
	}

	public LevelEntityGetter<Entity> m_142646_() {
		return this::allEntities;
	}

	public void m_8767_(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		// Only records the call, dropping the spreads and speed and returning nothing, where the
		// game sends particle packets to nearby players and returns how many received them.
		particles.add(new SentParticles(type, x, y, z, count));
	}

	public void sendParticles(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		m_8767_(type, x, y, z, count, dx, dy, dz, speed);
	}

	public void addDuringTeleport(Entity entity) {
		m_7967_(entity);
	}

	public void removePlayerImmediately(ServerPlayer player) {
		entities.remove(player.m_20148_());
	}

	/** One tick: time, block entity tickers, then every entity not riding another (riders tick with their vehicle). */
	public void m_8793_() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, this));
		gameTime++;
		if (m_46469_().m_46207_(GameRules.f_46140_))
			dayTime++;
		for (BlockEntity blockEntity : blockEntities()) {
			if (blockEntity.m_58901_() || !(blockEntity.m_58900_().m_60734_() instanceof EntityBlock block))
				continue;
			tickBlockEntity(block, blockEntity);
		}
		tickEntities();
		entities.values().removeIf(Entity::m_213877_);
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, this));
	}

	@SuppressWarnings("unchecked")
	private <T extends BlockEntity> void tickBlockEntity(EntityBlock block, T blockEntity) {
		BlockEntityTicker<T> ticker = block.m_142354_(this, blockEntity.m_58900_(), (net.minecraft.world.level.block.entity.BlockEntityType<T>) blockEntity.m_58903_());
		if (ticker != null)
			ticker.m_155252_(this, blockEntity.m_58899_(), blockEntity.m_58900_(), blockEntity);
	}

	public void save() {
		// Only saved data is written here; the game also saves the level's chunks.
		dataStorage.m_78151_();
	}

}
