// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A level keeps block states, block entities and entities. Nothing is generated: it starts as air. Sounds and particles
 * are recorded, as nothing plays or draws them.
 */
public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
	public static final ResourceKey<Level> OVERWORLD = f_46428_;
	public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_nether"));
	public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_end"));

	public enum ExplosionInteraction {
		NONE, BLOCK, MOB, TNT
	}

	public record PlayedSound(SoundEvent sound, double x, double y, double z, SoundSource source, float volume, float pitch) {
	}

	public record SentParticles(ParticleOptions type, double x, double y, double z, int count) {
	}

	public record Explosion(double x, double y, double z, float radius) {
	}

	public final boolean f_46443_;
	public final boolean isClientSide;
	public final RandomSource f_46441_ = RandomSource.m_216327_();
	private final ResourceKey<Level> dimension;
	private final int minY;
	private final int height;
	/** The dimension type's effects id: which registered dimension effects the client draws it with. */
	public final ResourceLocation effects;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	protected final Map<UUID, Entity> entities = new LinkedHashMap<>();
	private final RegistryAccess registryAccess = new RegistryAccess();
	private final DamageSources damageSources = new DamageSources();
	protected final LevelData levelData;
	protected long gameTime;
	protected long dayTime;
	public final List<PlayedSound> sounds = new ArrayList<>();
	public final List<SentParticles> particles = new ArrayList<>();
	public final List<Explosion> explosions = new ArrayList<>();

	protected Level(ResourceKey<Level> dimension, boolean clientSide, int minY, int height, ResourceLocation effects, LevelData levelData) {
		this.dimension = dimension;
		this.f_46443_ = clientSide;
		this.isClientSide = clientSide;
		this.minY = minY;
		this.height = height;
		this.effects = effects;
		this.levelData = levelData;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	@Override
	public boolean m_5776_() {
		return f_46443_;
	}

	public RandomSource m_213780_() {
		return f_46441_;
	}

	public RandomSource getRandom() {
		return f_46441_;
	}

	@Override
	public RegistryAccess m_9598_() {
		return registryAccess;
	}

	public DamageSources m_269111_() {
		return damageSources;
	}

	@Override
	public LevelData m_6106_() {
		return levelData;
	}

	public BlockPos m_220360_() {
		return new BlockPos(levelData.m_6789_(), levelData.m_6527_(), levelData.m_6526_());
	}

	@Override
	public abstract MinecraftServer m_7654_();

	public abstract GameRules m_46469_();

	@Override
	public long m_46467_() {
		return gameTime;
	}

	public long getGameTime() {
		return gameTime;
	}

	public long m_46468_() {
		return dayTime;
	}

	@Override
	public int m_151558_() {
		return minY + height;
	}

	@Override
	public int m_141937_() {
		return minY;
	}

	/** The y just above the highest block in the column, or the bottom of the level for an empty column. */
	public int m_6924_(Heightmap.Types type, int x, int z) {
		// The heightmap type is ignored and any non-air block counts, while some of the game's
		// types skip blocks that do not block motion.
		for (int y = m_151558_() - 1; y >= minY; y--)
			if (!m_8055_(new BlockPos(x, y, z)).m_60795_())
				return y + 1;
		return minY;
	}

	public boolean m_151570_(BlockPos pos) {
		return pos.m_123342_() < minY || pos.m_123342_() >= minY + height;
	}

	// --- blocks

	@Override
	public boolean m_46749_(BlockPos pos) {
		return !m_151570_(pos);
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	@Override
	public boolean m_46859_(BlockPos pos) {
		return m_8055_(pos).m_60795_();
	}

	/** Sets a block; with flag 1 the neighbours are told. Block entities follow their blocks. */
	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		if (m_151570_(pos))
			return false;
		BlockPos at = pos.m_7949_();
		BlockState old = m_8055_(at);
		if (old == state)
			return false;
		if (state.m_60795_())
			blocks.remove(at);
		else
			blocks.put(at, state);
		if (old.m_60734_() != state.m_60734_()) {
			old.m_60734_().m_6810_(old, this, at, state, false);
			BlockEntity previous = blockEntities.remove(at);
			if (previous != null)
				previous.m_7651_();
			if (state.m_60734_() instanceof EntityBlock entityBlock) {
				BlockEntity created = entityBlock.m_142194_(at, state);
				if (created != null)
					m_151523_(created);
			}
			state.m_60734_().m_6807_(state, this, at, old, false);
		} else if (blockEntities.get(at) != null) {
			blockEntities.get(at).m_155250_(state);
		}
		// Only flag 1 is honoured; in the game flag 2 also sends the change to clients.
		if ((flags & 1) != 0)
			updateNeighborsAt(at, state.m_60734_());
		return true;
	}

	public boolean m_46597_(BlockPos pos, BlockState state) {
		return m_7731_(pos, state, 3);
	}

	public boolean m_7471_(BlockPos pos, boolean moving) {
		// Always leaves air and ignores moving; the game leaves the fluid's block, so a
		// waterlogged block turns to water.
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	public boolean removeBlock(BlockPos pos, boolean moving) {
		return m_7471_(pos, moving);
	}

	public boolean m_46961_(BlockPos pos, boolean drop) {
		// The drop flag is ignored, so nothing drops; the game drops the block's loot when it is
		// true and sends the break effect.
		return !m_8055_(pos).m_60795_() && m_7471_(pos, false);
	}

	/** Tells the six neighbours that the block at a position changed. */
	public void updateNeighborsAt(BlockPos pos, Block changed) {
		for (Direction direction : Direction.values()) {
			BlockPos neighbor = pos.m_121945_(direction);
			BlockState state = m_8055_(neighbor);
			state.m_60734_().m_6861_(state, this, neighbor, changed, pos, false);
		}
	}

	public Map<BlockPos, BlockState> placedBlocks() {
		return blocks;
	}

	// --- redstone

	public int m_46681_(BlockPos pos, Direction direction) {
		// Only the neighbour's own weak signal; for a block that conducts redstone the game takes
		// the strongest direct signal reaching it instead.
		return m_8055_(pos).m_60746_(this, pos, direction);
	}

	/** The strongest signal that reaches a position from its six neighbours. */
	public int m_277086_(BlockPos pos) {
		int best = 0;
		for (Direction direction : Direction.values())
			best = Math.max(best, m_46681_(pos.m_121945_(direction), direction));
		return best;
	}

	// --- block entities

	@Override
	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	public void m_151523_(BlockEntity blockEntity) {
		blockEntity.m_142339_(this);
		blockEntities.put(blockEntity.m_58899_(), blockEntity);
	}

	public void m_46747_(BlockPos pos) {
		BlockEntity removed = blockEntities.remove(pos);
		if (removed != null)
			removed.m_7651_();
	}

	public List<BlockEntity> blockEntities() {
		return List.copyOf(blockEntities.values());
	}

	// --- entities

	public boolean m_7967_(Entity entity) {
		if (entity.m_213877_())
			return false;
		entity.m_284535_(this);
		// A UUID already present keeps the old entity yet still gives true; the game refuses the
		// newcomer and returns false.
		entities.putIfAbsent(entity.m_20148_(), entity);
		return true;
	}

	/** The entity with this network id, or null. */
	public Entity m_6815_(int id) {
		return allEntities().stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null);
	}

	public List<Entity> allEntities() {
		return entities.values().stream().filter(e -> !e.m_213877_()).toList();
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : allEntities())
			if (type.isInstance(entity) && entity.m_20191_().m_82381_(box) && filter.test(type.cast(entity)))
				found.add(type.cast(entity));
		return found;
	}

	@Override
	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
		return m_6443_(type, box, e -> true);
	}

	public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
		return m_6443_(Entity.class, box, e -> e != except && filter.test(e));
	}

	/** Ticks every entity not riding another; riders tick with their vehicle, after it. */
	public void tickEntities() {
		for (Entity entity : allEntities())
			if (!entity.m_213877_() && !entity.m_20159_())
				tickWithPassengers(entity);
	}

	private void tickWithPassengers(Entity entity) {
		if (entity.m_9236_() != this)
			return;
		if (entity.m_20159_())
			entity.m_6083_();
		else
			entity.m_8119_();
		for (Entity passenger : entity.m_20197_())
			tickWithPassengers(passenger);
	}

	// --- sounds and particles

	public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
	}

	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_5594_(except, pos, sound, source, volume, pitch);
	}

	public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(new PlayedSound(sound, x, y, z, source, volume, pitch));
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		m_6263_(null, x, y, z, sound, source, volume, pitch);
	}

	public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
		particles.add(new SentParticles(type, x, y, z, 1));
	}

	/** Blocks within the radius are removed (not those that cannot be broken), entities within twice it are hurt. */
	public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		explosions.add(new Explosion(x, y, z, radius));
		Vec3 center = new Vec3(x, y, z);
		if (interaction != ExplosionInteraction.NONE) {
			int r = (int) Math.ceil(radius);
			BlockPos origin = BlockPos.m_274561_(x, y, z);
			for (int dx = -r; dx <= r; dx++)
				for (int dy = -r; dy <= r; dy++)
					for (int dz = -r; dz <= r; dz++) {
						BlockPos pos = origin.m_7918_(dx, dy, dz);
						// A plain sphere: blast resistance is ignored and only unbreakable blocks
						// stay, where the game casts rays that each block's resistance weakens.
						if (Vec3.m_82512_(pos).m_82554_(center) <= radius && m_8055_(pos).m_60800_(this, pos) >= 0)
							m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
					}
		}
		for (Entity entity : m_6249_(source, new AABB(center, center).m_82400_(radius * 2), e -> true)) {
			// Damage falls linearly and ignores cover: radius 4 at distance 2 gives 0.75*28+1 =
			// 22, where the game, from impact i = 0.75, gives (i*i+i)/2*7*8+1 = 37.75 in full
			// view.
			double distance = entity.m_20182_().m_82554_(center) / (radius * 2);
			if (distance <= 1.0)
				entity.m_6469_(damageSources.m_269264_(), (float) ((1.0 - distance) * 7.0 * radius + 1.0));
		}
	}
}
