/*
 * Drives a black hole entity on each tick. On the client it only scatters particles. On the server
 * it pulls nearby living entities, items, falling blocks and spaceships inward with a swirl, kills
 * or removes whatever gets too close, turns loose blocks into gravity-free falling blocks, and now
 * and then fires an outward shockwave. Most radii, forces and speed caps grow with ageScale, which
 * comes from the entity's tick count. Each job runs on its own tick interval with a cap per pass,
 * and the helpers share computeOrbitDirection for the sideways swirl and spawnSuckableBlock for
 * turning a block into a pulled falling block.
 */
package net.mcreator.outermines.procedures;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

import net.mcreator.outermines.client.flare.FlareEffectBridge;
import net.mcreator.outermines.entity.SpaceshipEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds no state between calls: every value is worked out again from the black hole's tick count,
 * so only what is written into the world and its entities lasts from one tick to the next.
 */
public class BlackholeOnEntityTickUpdateProcedure {
	private static final int MAX_ENTITY_PULLS_PER_TICK = 120;
	private static final int MAX_FALLING_PULLS_PER_TICK = 140;
	private static final int MAX_BLOCK_SUCTION_TRIES = 32;
	private static final int MAX_CLUSTER_GROUP = 20;
	private static final int MAX_SHOCKWAVE_FRACTURES = 220;
	private static final int MAX_FALLING_OR_ITEMS_NEAR_BLACKHOLE = 180;
	private static final int ENTITY_PULL_INTERVAL_TICKS = 2;
	private static final int FALLING_PULL_INTERVAL_TICKS = 2;
	/**
	 * The gates inside applyBlockSuction test the same tick count, so they fire only on multiples
	 * of both values: the %12 fallback runs every 12 ticks and the %40 cluster roll every 120
	 * ticks.
	 */
	private static final int BLOCK_SUCTION_INTERVAL_TICKS = 6;
	private static final int FLARE_INTERVAL_TICKS = 30;

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The client side does visuals only, on even ticks, and returns before any motion or
		// damage is applied.
		if (world.m_5776_()) {
			if (entity.f_19797_ % 2 == 0)
				spawnClientParticles(world, x, y, z, entity.f_19797_);
			return;
		}
		double blackHoleX = 0;
		double blackHoleY = 0;
		double blackHoleZ = 0;
		double entityX = 0;
		double entityY = 0;
		double entityZ = 0;
		double dirX = 0;
		double dirY = 0;
		double dirZ = 0;
		double pullStrength = 0;
		// If the black hole is itself living, it gets an effect of near-endless length at
		// amplifier 10 with hidden particles, and this is applied again on every server tick.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, Integer.MAX_VALUE, 10, false, false));
		// ageScale starts at 1, reaches 2 at tick 8800 and is capped at 4 from tick 26400.
		double ageScale = Math.min(4.0, 1.0 + entity.f_19797_ / 8800.0);
		double strongPullRadius = 20.0;
		double lightPullRadius = 30.0;
		// absorbRadius is 4.5 at ageScale 1 and 9.3 at the cap, which gives lethal radii of 17.1
		// and 35.34; the second is larger than lightPullRadius, so late on every normal entity
		// that is pulled is also killed.
		double absorbRadius = 2.9 + (ageScale * 1.6);
		double lethalRadius = absorbRadius * 3.8;
		DamageSource genericDamage = new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_));
		DamageSource singularityDamage = new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268724_));
		if (entity.f_19797_ % ENTITY_PULL_INTERVAL_TICKS == 0) {
			Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
			// The query box is a cube with a half-size of 30, so targets in its corners are
			// dropped later by the true distance check.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(lightPullRadius),
					e -> e instanceof LivingEntity || e instanceof ItemEntity || e instanceof FallingBlockEntity || e instanceof SpaceshipEntity);
			int processed = 0;
			for (Entity entityiterator : _entfound) {
				// The counter rises before any skip, so the cap of 120 limits entities examined,
				// counting those skipped as self, removed or too young.
				if (processed++ >= MAX_ENTITY_PULLS_PER_TICK)
					break;
				// Skips the black hole itself, removed entities and any entity less than 4 ticks
				// old.
				if (entityiterator != entity && !entityiterator.m_213877_() && entityiterator.f_19797_ >= 4) {
					blackHoleX = entity.m_20185_();
					blackHoleY = entity.m_20186_();
					blackHoleZ = entity.m_20189_();
					entityX = entityiterator.m_20185_();
					entityY = entityiterator.m_20186_();
					entityZ = entityiterator.m_20189_();
					dirX = blackHoleX - entityX;
					dirY = blackHoleY - entityY;
					dirZ = blackHoleZ - entityZ;
					double distSq = dirX * dirX + dirY * dirY + dirZ * dirZ;
					// An entity at the exact centre has no usable direction, so it is skipped
					// rather than divided by a near-zero distance.
					if (distSq < 1.0E-4)
						continue;
					double dist = Math.sqrt(distSq);
					if (dist > lightPullRadius)
						continue;
					double proximityLight = Math.max(0.0, 1.0 - dist / lightPullRadius);
					// Example at ageScale 1 and distance 10: proximityLight is 0.667, giving 0.075
					// * 0.767 = 0.0575; a normal target inside 20 blocks adds 0.33 * 0.65 =
					// 0.2145, for about 0.272 in total.
					pullStrength = (0.03 + (0.045 * ageScale)) * (0.3 + (0.7 * proximityLight));
					if (isNormalEntity(entityiterator) && dist <= strongPullRadius) {
						double proximityStrong = Math.max(0.0, 1.0 - dist / strongPullRadius);
						pullStrength += (0.13 + (0.20 * ageScale)) * (0.3 + (0.7 * proximityStrong));
					}
					// Farklı entity tipleri için çekim yoğunluğu ayrımı.
					if (entityiterator instanceof SpaceshipEntity)
						pullStrength *= 3.2;
					Vec3 pullDir = new Vec3(dirX / dist, dirY / dist, dirZ / dist);
					Vec3 orbitDir = computeOrbitDirection(pullDir);
					double orbitStrength = (0.018 + (0.020 * ageScale)) * (0.35 + proximityLight);
					Vec3 currentMotion = entityiterator.m_20184_();
					// Current velocity is damped by 0.88 before the inward pull and the sideways
					// orbit are added, so old motion fades while the swirl builds; the result is
					// then clamped to maxPullSpeed, which is 4.55 at ageScale 1.
					Vec3 boosted = currentMotion.m_82490_(0.88)
							.m_82549_(pullDir.m_82490_(pullStrength))
							.m_82549_(orbitDir.m_82490_(orbitStrength));
					double maxPullSpeed = 3.8 + (ageScale * 0.75);
					if (boosted.m_82556_() > (maxPullSpeed * maxPullSpeed))
						boosted = boosted.m_82541_().m_82490_(maxPullSpeed);
					entityiterator.m_20256_(boosted);
					// Flags the velocity as changed and clears the accumulated fall distance, so
					// time spent airborne while being pulled does not build up.
					entityiterator.f_19864_ = true;
					entityiterator.f_19789_ = 0;
					// Living entities, and any other type that is not an item or falling block,
					// are killed once inside lethalRadius and skip the remaining steps.
					if (isNormalEntity(entityiterator) && dist <= lethalRadius) {
						killBySingularity(entityiterator, singularityDamage, genericDamage);
						continue;
					}
					if (entityiterator instanceof LivingEntity living && dist <= absorbRadius * 3.8) {
						float rampDamage = (float) (7.0 + (3.2 * ageScale));
						living.m_6469_(genericDamage, rampDamage);
					}
					// Only items and falling blocks can reach this point while inside
					// absorbRadius, because every other type that close was already handled above;
					// here they are removed.
					if (entityiterator.m_20280_(entity) <= absorbRadius * absorbRadius) {
						// Büyük süper kütle hedefi "emiliyor" gibi tamamen ortadan kaldırılır.
						killBySingularity(entityiterator, singularityDamage, genericDamage);
					}
				}
			}
		}
		if (entity.f_19797_ % 2 == 0)
			spawnClientParticles(world, x, y, z, entity.f_19797_);
		if (world instanceof ServerLevel serverLevel) {
			if (entity.f_19797_ % BLOCK_SUCTION_INTERVAL_TICKS == 0)
				applyBlockSuction(serverLevel, entity);
			// Hawking ışıması simülasyonu: periyodik uç enerji oluşumu.
			if (entity.f_19797_ % FLARE_INTERVAL_TICKS == 0)
				FlareEffectBridge.triggerHawkingCharge(serverLevel, entity.m_20183_());
			if (entity.f_19797_ % 2400 == 0)
				emitPeriodicShockwave(serverLevel, entity, ageScale);
			if (entity.f_19797_ % FALLING_PULL_INTERVAL_TICKS == 0)
				pullNearbyFallingBlocks(serverLevel, entity, ageScale, absorbRadius);
		}
	}

	private static void spawnClientParticles(LevelAccessor world, double x, double y, double z, int tickCount) {
		// The particle count grows from 6 by one every 1200 ticks up to 12, and the scatter
		// half-width grows from 9 by one every 1800 ticks up to 14; for example, tick 3600 gives 9
		// particles within plus or minus 11 blocks.
		double particleAmount = 6.0 + Math.min(6.0, tickCount / 1200.0);
		double particleRadius = 9.0 + Math.min(5.0, tickCount / 1800.0);
		ThreadLocalRandom random = ThreadLocalRandom.current();
		for (int index0 = 0; index0 < (int) particleAmount; index0++) {
			world.m_7106_(ParticleTypes.f_123760_, x + random.nextDouble(-1.0, 1.0) * particleRadius, y + random.nextDouble(-1.0, 1.0) * particleRadius, z + random.nextDouble(-1.0, 1.0) * particleRadius,
					random.nextDouble(-0.001, 0.001), random.nextDouble(-0.001, 0.001), random.nextDouble(-0.001, 0.001));
		}
	}

	private static void applyBlockSuction(ServerLevel level, Entity blackhole) {
		// Suction pauses while more than 180 items and falling blocks sit inside the 64-block box,
		// which bounds how many pulled entities can pile up.
		if (countNearbySuckables(level, blackhole.m_20182_(), 64.0) > MAX_FALLING_OR_ITEMS_NEAR_BLACKHOLE)
			return;
		double ageScale = Math.min(4.0, 1.0 + blackhole.f_19797_ / 8800.0);
		double suctionRadius = 40.0;
		// Gives 22 tries at ageScale 1, reaching the cap of 32 once ageScale is about 2.67.
		int tries = Math.min(MAX_BLOCK_SUCTION_TRIES, 16 + (int) (ageScale * 6));
		var random = level.m_213780_();
		BlockPos center = blackhole.m_20183_();
		boolean spawnedAny = false;
		for (int i = 0; i < tries; i++) {
			int ox = Mth.m_216271_(random, (int) -suctionRadius, (int) suctionRadius);
			// Vertical offsets run from -56 to 14, so picks lean well below the black hole.
			int oy = Mth.m_216271_(random, (int) (-suctionRadius - 16), (int) (suctionRadius * 0.35));
			int oz = Mth.m_216271_(random, (int) -suctionRadius, (int) suctionRadius);
			BlockPos pos = center.m_7918_(ox, oy, oz);
			// Points are drawn in a cube, then kept only if they fall inside the 40-block sphere
			// and at a loaded position.
			if (!pos.m_123314_(center, suctionRadius))
				continue;
			if (!level.m_46749_(pos))
				continue;
			if (spawnSuckableBlock(level, blackhole, pos, ageScale)) {
				spawnedAny = true;
			}
		}
		// If every random try missed, for example over open air, an axis scan runs on every other
		// call; if that also fails, the column straight below is used, so a pass normally moves at
		// least one block.
		if (!spawnedAny && blackhole.f_19797_ % 12 == 0) {
			BlockPos nearest = findNearestSuckableBlock(level, center, (int) Math.ceil(suctionRadius));
			if (nearest != null) {
				spawnSuckableBlock(level, blackhole, nearest, ageScale);
				spawnedAny = true;
			}
		}
		if (!spawnedAny) {
			BlockPos below = findSolidBelow(level, center, 72);
			if (below != null)
				spawnSuckableBlock(level, blackhole, below, ageScale);
		}
		if (blackhole.f_19797_ % 40 == 0) {
			// The cluster chance is 0.17 at ageScale 1 and reaches its 0.32 cap at ageScale 4.
			double clusterChance = Math.min(0.32, 0.12 + (ageScale * 0.05));
			if (random.m_188500_() < clusterChance)
				spawnSuckableCluster(level, blackhole, center, suctionRadius, ageScale);
		}
	}

	private static boolean spawnSuckableBlock(ServerLevel level, Entity blackhole, BlockPos pos, double ageScale) {
		var state = level.m_8055_(pos);
		// Air and blocks with a negative destroy speed, the unbreakable kind, are never moved;
		// every finder below applies the same test.
		if (state.m_60795_() || state.m_60800_(level, pos) < 0)
			return false;
		// Block entity data is saved and the block entity removed before the block is converted,
		// then the data is copied onto the falling block so the moved block keeps it.
		CompoundTag beTag = null;
		var be = level.m_7702_(pos);
		if (be != null) {
			beTag = be.m_187482_();
			level.m_46747_(pos);
		}
		FallingBlockEntity falling = FallingBlockEntity.m_201971_(level, pos, state);
		if (falling == null) {
			// Bazı edge-case bloklarda varlık spawn edilemezse bloğu fiziksel olarak kırmayız;
			// sadece simülasyon stabilitesi için bloğu kaldırırız.
			level.m_46961_(pos, false);
			// Both the normal and the fallback path return true, so callers count the position as
			// handled.
			return true;
		}
		if (beTag != null && !beTag.m_128456_())
			falling.f_31944_ = beTag.m_6426_();
		Vec3 dir = blackhole.m_20182_().m_82546_(falling.m_20182_());
		// A falling block that appears at the centre is discarded at once, since it has no
		// direction to be pulled in.
		if (dir.m_82556_() < 1.0E-4) {
			falling.m_146870_();
			return true;
		}
		Vec3 pullDir = dir.m_82541_();
		Vec3 orbitDir = computeOrbitDirection(pullDir);
		// At ageScale 1 the first launch is 0.54 inward plus 0.2 sideways; gravity is switched off
		// so that only the pull steers it, and pullNearbyFallingBlocks keeps pulling it on later
		// ticks.
		double pull = 0.32 + (0.22 * ageScale);
		double orbit = 0.12 + (0.08 * ageScale);
		falling.m_20242_(true);
		falling.m_20256_(pullDir.m_82490_(pull).m_82549_(orbitDir.m_82490_(orbit)));
		return true;
	}

	private static void spawnSuckableCluster(ServerLevel level, Entity blackhole, BlockPos center, double suctionRadius, double ageScale) {
		var random = level.m_213780_();
		BlockPos seed = center.m_7918_(
				Mth.m_216271_(random, (int) -suctionRadius, (int) suctionRadius),
				Mth.m_216271_(random, -44, 10),
				Mth.m_216271_(random, (int) -suctionRadius, (int) suctionRadius));
		if (!seed.m_123314_(center, suctionRadius) || !level.m_46749_(seed))
			return;
		var seedState = level.m_8055_(seed);
		if (seedState.m_60795_() || seedState.m_60800_(level, seed) < 0)
			return;
		// The group size is 8 to 13 at ageScale 1 and reaches the cap of 20 at ageScale 4.
		int maxGroup = Math.min(MAX_CLUSTER_GROUP, 4 + (int) (ageScale * 4) + random.m_188503_(6));
		Queue<BlockPos> queue = new ArrayDeque<>();
		Set<BlockPos> visited = new HashSet<>();
		queue.add(seed);
		visited.add(seed);
		int spawned = 0;
		while (!queue.isEmpty() && spawned < maxGroup) {
			BlockPos current = queue.poll();
			// Each polled position is checked again for sphere, loading and breakability, since
			// neighbours are queued without these checks.
			if (!current.m_123314_(center, suctionRadius) || !level.m_46749_(current))
				continue;
			var state = level.m_8055_(current);
			if (state.m_60795_() || state.m_60800_(level, current) < 0)
				continue;
			if (spawnSuckableBlock(level, blackhole, current, ageScale))
				spawned++;
			for (BlockPos next : new BlockPos[] { current.m_122012_(), current.m_122019_(), current.m_122029_(), current.m_122024_(), current.m_7494_(), current.m_7495_() }) {
				// A neighbour is marked visited even when its 62% roll fails, so each position
				// gets only one chance and the search stays bounded.
				if (visited.add(next) && random.m_188501_() < 0.62f)
					queue.add(next);
			}
		}
	}

	private static BlockPos findNearestSuckableBlock(ServerLevel level, BlockPos center, int radius) {
		// The radius is clamped to between 4 and 40. The scan moves outward one distance step at a
		// time along the four horizontal axes only, from 28 below to 8 above, and returns the
		// first breakable block, checking lower layers first at each distance.
		int r = Math.max(4, Math.min(40, radius));
		for (int d = 1; d <= r; d++) {
			for (int y = -28; y <= 8; y++) {
				BlockPos[] candidates = new BlockPos[] {
						center.m_7918_(d, y, 0),
						center.m_7918_(-d, y, 0),
						center.m_7918_(0, y, d),
						center.m_7918_(0, y, -d)
				};
				for (BlockPos candidate : candidates) {
					if (!level.m_46749_(candidate))
						continue;
					var state = level.m_8055_(candidate);
					if (state.m_60795_() || state.m_60800_(level, candidate) < 0)
						continue;
					return candidate;
				}
			}
		}
		return null;
	}

	private static BlockPos findSolidBelow(ServerLevel level, BlockPos center, int depth) {
		// Looks at least 8 blocks down, starting at the black hole's own level and never going
		// below the world's minimum height; with 72 passed in, up to 73 positions are tested.
		int maxDepth = Math.max(8, depth);
		int minY = Math.max(level.m_141937_(), center.m_123342_() - maxDepth);
		for (int y = center.m_123342_(); y >= minY; y--) {
			BlockPos p = new BlockPos(center.m_123341_(), y, center.m_123343_());
			if (!level.m_46749_(p))
				continue;
			var s = level.m_8055_(p);
			if (s.m_60795_() || s.m_60800_(level, p) < 0)
				continue;
			return p;
		}
		return null;
	}

	private static void pullNearbyFallingBlocks(ServerLevel level, Entity blackhole, double ageScale, double absorbRadius) {
		// Reaches further than the entity pull, 48 blocks around the bounding box, and acts only
		// on items and falling blocks, with its own damping of 0.84 and a speed cap of 3.2 + 0.6 *
		// ageScale.
		AABB area = blackhole.m_20191_().m_82400_(48);
		List<Entity> nearby = level.m_6443_(Entity.class, area, e -> e instanceof FallingBlockEntity || e instanceof ItemEntity);
		int processed = 0;
		for (Entity sucked : nearby) {
			if (processed++ >= MAX_FALLING_PULLS_PER_TICK)
				break;
			Vec3 dir = blackhole.m_20182_().m_82546_(sucked.m_20182_());
			// Anything sitting at the centre is removed outright.
			if (dir.m_82556_() < 1.0E-4) {
				sucked.m_146870_();
				continue;
			}
			Vec3 pullDir = dir.m_82541_();
			Vec3 orbitDir = computeOrbitDirection(pullDir);
			double pull = 0.28 + (ageScale * 0.18);
			double orbit = 0.09 + (ageScale * 0.07);
			Vec3 next = sucked.m_20184_().m_82490_(0.84)
					.m_82549_(pullDir.m_82490_(pull))
					.m_82549_(orbitDir.m_82490_(orbit));
			double maxPullSpeed = 3.2 + (ageScale * 0.6);
			if (next.m_82556_() > (maxPullSpeed * maxPullSpeed))
				next = next.m_82541_().m_82490_(maxPullSpeed);
			sucked.m_20256_(next);
			sucked.f_19864_ = true;
			sucked.f_19789_ = 0;
			// This is where converted blocks and items are finally consumed once they come within
			// absorbRadius.
			if (sucked.m_20280_(blackhole) <= absorbRadius * absorbRadius)
				sucked.m_146870_();
		}
	}

	private static int countNearbySuckables(ServerLevel level, Vec3 center, double radius) {
		AABB area = new AABB(center, center).m_82400_(radius);
		return level.m_6443_(Entity.class, area, e -> e instanceof FallingBlockEntity || e instanceof ItemEntity).size();
	}

	private static boolean isNormalEntity(Entity entity) {
		// Everything other than items and falling blocks counts as normal, including non-living
		// entities such as spaceships.
		return !(entity instanceof ItemEntity) && !(entity instanceof FallingBlockEntity);
	}

	private static void killBySingularity(Entity target, DamageSource singularityDamage, DamageSource fallbackDamage) {
		if (target == null || target.m_213877_())
			return;
		// Creative and spectator players are never killed or removed here.
		if (target instanceof Player player && (player.m_7500_() || player.m_5833_()))
			return;
		if (target instanceof LivingEntity living) {
			// Önce "yuttu" semantiğine yakın bir öldürme kaynağı dener.
			living.m_6469_(singularityDamage, 500.0f);
			// Each step runs only if the target survived the one before: 500 singularity damage,
			// then 500 generic damage, then health forced to 0.
			if (living.m_6084_())
				living.m_6469_(fallbackDamage, 500.0f);
			if (living.m_6084_())
				living.m_21153_(0.0f);
			living.f_19864_ = true;
			// A living target that died is left to its normal death handling; only non-living
			// targets, or a living one still alive, are discarded directly.
			if (!living.m_6084_())
				return;
		}
		target.m_146870_();
	}

	private static Vec3 computeOrbitDirection(Vec3 pullDir) {
		// Turning the horizontal part of the pull by 90 degrees gives a sideways direction, so a
		// pull of (1,0,0) gives (0,0,1); a straight vertical pull gives zero, so +X is used
		// instead.
		Vec3 tangent = new Vec3(-pullDir.f_82481_, 0.0, pullDir.f_82479_);
		if (tangent.m_82556_() < 1.0E-5)
			tangent = new Vec3(1.0, 0.0, 0.0);
		return tangent.m_82541_();
	}

	private static void emitPeriodicShockwave(ServerLevel level, Entity blackhole, double ageScale) {
		// This also runs at tick 0, so waveIndex is floored at 1; at tick 4800 it is 2, which
		// gives a radius of 50, knockback of 1.18 and damage of 3.9.
		int waveIndex = Math.max(1, blackhole.f_19797_ / 2400);
		double waveRadius = 30.0 + (waveIndex * 10.0);
		double knockback = 0.7 + (waveIndex * 0.24);
		float damage = (float) (1.5 + (waveIndex * 1.2));
		AABB area = blackhole.m_20191_().m_82400_(waveRadius);
		List<Entity> victims = level.m_6443_(Entity.class, area, e -> e != blackhole);
		for (Entity target : victims) {
			Vec3 dir = target.m_20182_().m_82546_(blackhole.m_20182_());
			double dist = dir.m_82553_();
			if (dist < 1.0E-4 || dist > waveRadius)
				continue;
			double attenuation = 1.0 - (dist / waveRadius);
			// At waveIndex 2, a target 25 blocks away has an attenuation of 0.5, so it is pushed
			// outward by 1.18 * 0.85, about 1.0, and takes 3.9 * 0.95, about 3.7, damage.
			Vec3 push = dir.m_82541_().m_82490_(knockback * (0.35 + attenuation));
			target.m_20256_(target.m_20184_().m_82549_(push));
			target.f_19864_ = true;
			if (target instanceof LivingEntity living)
				living.m_6469_(new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), damage * (float) (0.45 + attenuation));
		}
		// Blok çatlakları sadece "mining" boyutunda uygulanıyor.
		boolean isOuterMines = "outer_mines:miners_dimensiom".equals(level.m_46472_().m_135782_().toString());
		if (isOuterMines) {
			var random = level.m_213780_();
			// blok hasarı: dalga yayıldıkça daha rastgele çatlaklar oluştur
			int fractures = Math.min(MAX_SHOCKWAVE_FRACTURES, 60 + (waveIndex * 20));
			int minR = Math.max(8, (int) (waveRadius * 0.45));
			int maxR = Math.min(120, (int) waveRadius);
			BlockPos c = blackhole.m_20183_();
			for (int i = 0; i < fractures; i++) {
				double angle = random.m_188500_() * Math.PI * 2;
				double r = minR + random.m_188500_() * Math.max(1.0, (maxR - minR));
				int px = c.m_123341_() + (int) Math.round(Math.cos(angle) * r);
				int pz = c.m_123343_() + (int) Math.round(Math.sin(angle) * r);
				int py = c.m_123342_() + Mth.m_216271_(random, -6, 6);
				BlockPos p = new BlockPos(px, py, pz);
				if (!level.m_46749_(p))
					continue;
				var state = level.m_8055_(p);
				if (state.m_60795_() || state.m_60800_(level, p) < 0)
					continue;
				// Fractured blocks become pulled falling blocks, so the shockwave also feeds the
				// suction.
				spawnSuckableBlock(level, blackhole, p, ageScale);
			}
		}
		// The sound plays on every shockwave, in any dimension.
		level.m_5594_(null, blackhole.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("outer_mines:blackhole_effect")), SoundSource.HOSTILE, 1.35f, 0.75f);
	}
}
