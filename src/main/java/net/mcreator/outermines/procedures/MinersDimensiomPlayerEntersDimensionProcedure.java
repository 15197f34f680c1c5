/*
 * Handles an entity entering the miners dimension on the server: it first trims each of two boss
 * types down to one, completes a welcome advancement for players, then on the first qualifying
 * entry spawns any missing boss and places a shipwreck structure. Spawn points come from
 * findEntitySpawnPosition, which samples random points inside a square of half-width
 * SAFE_INNER_RADIUS at or above PORTAL_CORRIDOR_MIN_Y and keeps one only when
 * hasNearbyAsteroidMass finds enough star stone around it. The shipwreck anchor comes from random
 * columns first, then a ring scan of star stone tops, and placeStructure rechecks the anchor
 * before issuing the command.
 */
package net.mcreator.outermines.procedures;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.outermines.init.OuterMinesModBlocks;
import net.mcreator.outermines.init.OuterMinesModEntities;
import net.mcreator.outermines.network.OuterMinesModVariables;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

/**
 * Runs when an entity enters outer_mines:miners_dimensiom. The world flags bossSpawnDone and
 * shipwreckPlacementDone make the boss spawn and the shipwreck placement happen only once, until
 * another procedure resets them.
 */
public class MinersDimensiomPlayerEntersDimensionProcedure {
	/**
	 * Half-width of the square around the origin that every random spawn and anchor position is
	 * clamped to; a player at x = 500 still gets bosses and anchors with x in [-170, 170].
	 */
	private static final int SAFE_INNER_RADIUS = 170;
	/**
	 * Lowest y for boss spawn positions; the anchor searches start one block above it.
	 */
	private static final int PORTAL_CORRIDOR_MIN_Y = 110;

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// On a non-server level the call does nothing.
		if (world instanceof ServerLevel level) {
			if (!level.m_46472_().m_135782_().equals(ResourceLocation.parse("outer_mines:miners_dimensiom")))
				return;
			// Runs on every entry, before the bossSpawnDone check, so duplicate bosses are removed even
			// after the one-time spawn is done.
			ensureSingleBossEntities(level, BlockPos.m_274561_(x, y, z));
			// The flag is written once on a player's first arrival and stays true afterwards.
			if (entity instanceof ServerPlayer serverPlayer && !serverPlayer.getPersistentData().m_128471_("OuterMinesPlayedArrivalMusic")) {
				serverPlayer.getPersistentData().m_128379_("OuterMinesPlayedArrivalMusic", true);
			}
			if (entity instanceof ServerPlayer player) {
				// When progress is not complete, every criterion that the progress object still
				// lists is awarded, so the advancement counts as done after the first entry.
				Advancement _adv = player.f_8924_.m_129889_().m_136041_(ResourceLocation.parse("outer_mines:welcometothe_outer_mines"));
				AdvancementProgress _ap = player.m_8960_().m_135996_(_adv);
				if (!_ap.m_8193_()) {
					for (String criteria : _ap.m_8219_())
						player.m_8960_().m_135988_(_adv, criteria);
				}
			}
			// bossSpawnDone is set true after both spawn attempts, whether or not each spawn
			// produced an entity.
			if (!(OuterMinesModVariables.MapVariables.get(world).bossSpawnDone)) {
				// Live bosses anywhere in the level are counted first, so one that
				// ensureSingleBossEntities just spawned or kept is not doubled.
				boolean hasStarDragon = !level.m_143280_(OuterMinesModEntities.STARDRAGON_FISH.get(), e -> e.m_6084_()).isEmpty();
				boolean hasBlackHole = !level.m_143280_(OuterMinesModEntities.BLACKHOLE.get(), e -> e.m_6084_()).isEmpty();
				if (!hasStarDragon) {
					// Window for this boss: up to 110 blocks from the entry point on each
					// horizontal axis and y 136 to 226, which the corridor floor of 110 leaves
					// unchanged.
					BlockPos stardragonPos = findEntitySpawnPosition(level, BlockPos.m_274561_(x, y, z), 110, 136, 226, true);
					Entity stardragon = spawnEntityReliable(level, OuterMinesModEntities.STARDRAGON_FISH.get(), stardragonPos);
					randomizeSpawnRotation(stardragon);
				}
				if (!hasBlackHole) {
					// The black hole window is 120 blocks out and y 148 to 238.
					BlockPos blackHolePos = findEntitySpawnPosition(level, BlockPos.m_274561_(x, y, z), 120, 148, 238, true);
					Entity blackHole = spawnEntityReliable(level, OuterMinesModEntities.BLACKHOLE.get(), blackHolePos);
					randomizeSpawnRotation(blackHole);
				}
				{
					OuterMinesModVariables.MapVariables _vars = OuterMinesModVariables.MapVariables.get(world);
					_vars.bossSpawnDone = true;
					_vars.syncData(world);
				}
			}
			// shipwreckPlacementDone is set before the anchor search, so a failed or skipped
			// placement is not retried on later entries.
			if (!(OuterMinesModVariables.MapVariables.get(world).shipwreckPlacementDone)) {
				{
					OuterMinesModVariables.MapVariables _vars = OuterMinesModVariables.MapVariables.get(world);
					_vars.shipwreckPlacementDone = true;
					_vars.syncData(world);
				}
				// Random columns within 220 blocks of the entry point are tried first; the second
				// call below scans rings around the origin.
				BlockPos anchor = findAsteroidShipwreckAnchor(level, BlockPos.m_274561_(x, y, z), 220);
				if (anchor == null)
					anchor = findAnyStarStoneTop(level, 164);
				// A null anchor reaches placeStructure, which then returns without placing
				// anything.
				placeStructure(level, anchor, "outer_mines:shipwreck");
			}
		}
	}

	private static void ensureSingleBossEntities(ServerLevel level, BlockPos near) {
		// These horizontal ranges (100 and 115) are narrower than execute's own spawn ranges (110
		// and 120); the y windows are the same.
		enforceSingleton(level, OuterMinesModEntities.STARDRAGON_FISH.get(), near, 100, 136, 226);
		enforceSingleton(level, OuterMinesModEntities.BLACKHOLE.get(), near, 115, 148, 238);
	}

	/**
	 * Leaves at most one entity of the type in the level; the empty case spawns one only before
	 * bossSpawnDone is set, and in every path the method returns without a value.
	 */
	private static <T extends Entity> void enforceSingleton(ServerLevel level, EntityType<T> type, BlockPos near, int horizontalRange, int minY, int maxY) {
		// Copies the query result into a new list so it can be sorted in place.
		List<T> entities = new ArrayList<>(level.m_143280_(type, e -> e.m_6084_()));
		if (entities.isEmpty()) {
			// Only until the one-time spawn (bossSpawnDone) is done, so a killed boss stays dead.
			if (OuterMinesModVariables.MapVariables.get(level).bossSpawnDone)
				return;
			BlockPos pos = findEntitySpawnPosition(level, near, horizontalRange, minY, maxY, true);
			T spawned = spawnEntityReliable(level, type, pos);
			randomizeSpawnRotation(spawned);
			return;
		}
		// Keep the entity closest to the given position, discard the rest
		entities.sort((a, b) -> Double.compare(a.m_20275_(near.m_123341_() + 0.5, near.m_123342_() + 0.5, near.m_123343_() + 0.5),
				b.m_20275_(near.m_123341_() + 0.5, near.m_123342_() + 0.5, near.m_123343_() + 0.5)));
		// Starts at index 1 so the first sorted entry survives; three bosses at distances 10, 40
		// and 90 leave only the one at 10.
		for (int i = 1; i < entities.size(); i++) {
			entities.get(i).m_146870_();
		}
	}

	/**
	 * Gives four rotation setters their own random value between -20 and 20 and zeroes the motion
	 * vector; a null from a failed spawn is ignored.
	 */
	private static void randomizeSpawnRotation(Entity spawned) {
		if (spawned == null)
			return;
		RandomSource random = RandomSource.m_216327_();
		spawned.m_146922_((float) Mth.m_216263_(random, -20.0, 20.0));
		spawned.m_5618_((float) Mth.m_216263_(random, -20.0, 20.0));
		spawned.m_5616_((float) Mth.m_216263_(random, -20.0, 20.0));
		spawned.m_146926_((float) Mth.m_216263_(random, -20.0, 20.0));
		spawned.m_20334_(0.0, 0.0, 0.0);
	}

	/**
	 * Tries the type's spawn helper first; on null it creates a bare instance, puts it at the
	 * horizontal block center at the block's y with zero angles and adds it to the level. Returns
	 * null only when the type creates no instance.
	 */
	private static <T extends Entity> T spawnEntityReliable(ServerLevel level, EntityType<T> type, BlockPos pos) {
		T spawned = type.m_262496_(level, pos, MobSpawnType.MOB_SUMMONED);
		if (spawned != null)
			return spawned;
		T fallback = type.m_20615_(level);
		if (fallback == null)
			return null;
		fallback.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0.0F, 0.0F);
		level.m_7967_(fallback);
		return fallback;
	}

	/**
	 * Tries up to 200 random points, each needing 18 star stone blocks within radius 18 when
	 * mustBeNearAsteroid is set. After that it clamps near into [-162, 162] and the y window; if
	 * that point lacks 18 star stone within 24, it returns (96, y, 96) with y at least 152,
	 * without checking it.
	 */
	private static BlockPos findEntitySpawnPosition(ServerLevel level, BlockPos near, int horizontalRange, int minY, int maxY, boolean mustBeNearAsteroid) {
		RandomSource random = level.m_213780_();
		// The window is kept two blocks inside the level's height limits; with a level minimum of
		// 0 and minY 136, clampedMinY = max(2, max(136, 110)) = 136.
		int clampedMinY = Math.max(level.m_141937_() + 2, Math.max(minY, PORTAL_CORRIDOR_MIN_Y));
		int clampedMaxY = Math.min(level.m_151558_() - 2, maxY);
		for (int i = 0; i < 200; i++) {
			int sx = Mth.m_14045_(near.m_123341_() + Mth.m_216271_(random, -horizontalRange, horizontalRange), -SAFE_INNER_RADIUS, SAFE_INNER_RADIUS);
			int sz = Mth.m_14045_(near.m_123343_() + Mth.m_216271_(random, -horizontalRange, horizontalRange), -SAFE_INNER_RADIUS, SAFE_INNER_RADIUS);
			// The upper bound is raised to clampedMinY when the window is empty, so a low build
			// limit gives y = clampedMinY instead of an inverted range.
			int sy = Mth.m_216271_(random, clampedMinY, Math.max(clampedMinY, clampedMaxY));
			BlockPos pos = new BlockPos(sx, sy, sz);
			if (!isSafeOuterMinesSpawnPosition(pos))
				continue;
			if (!mustBeNearAsteroid || hasNearbyAsteroidMass(level, pos, 18))
				return pos;
		}
		int fallbackY = Mth.m_14045_(near.m_123342_(), clampedMinY, Math.max(clampedMinY, clampedMaxY));
		BlockPos fallback = new BlockPos(Mth.m_14045_(near.m_123341_(), -162, 162), fallbackY, Mth.m_14045_(near.m_123343_(), -162, 162));
		if (mustBeNearAsteroid && !hasNearbyAsteroidMass(level, fallback, 24))
			return new BlockPos(96, Math.max(clampedMinY, 152), 96);
		return fallback;
	}

	/**
	 * Safe means inside the square of half-width SAFE_INNER_RADIUS and not below
	 * PORTAL_CORRIDOR_MIN_Y; (170, 110, -170) passes, (171, 200, 0) fails.
	 */
	private static boolean isSafeOuterMinesSpawnPosition(BlockPos pos) {
		return Math.abs(pos.m_123341_()) <= SAFE_INNER_RADIUS && Math.abs(pos.m_123343_()) <= SAFE_INNER_RADIUS && pos.m_123342_() >= PORTAL_CORRIDOR_MIN_Y;
	}

	/**
	 * Makes up to 700 random column tries around center, scanning each from the top down for star
	 * stone with two air blocks above and 18 star stone blocks within 8, and returns the block
	 * above it; star stone at y 140 gives an anchor at y 141.
	 */
	private static BlockPos findAsteroidShipwreckAnchor(ServerLevel level, BlockPos center, int range) {
		RandomSource random = level.m_213780_();
		int minY = Math.max(PORTAL_CORRIDOR_MIN_Y + 1, level.m_141937_() + 8);
		// Capped at 255 even when the build limit is higher.
		int maxY = Math.min(level.m_151558_() - 5, 255);
		for (int attempt = 0; attempt < 700; attempt++) {
			int x = Mth.m_14045_(center.m_123341_() + Mth.m_216271_(random, -range, range), -SAFE_INNER_RADIUS, SAFE_INNER_RADIUS);
			int z = Mth.m_14045_(center.m_123343_() + Mth.m_216271_(random, -range, range), -SAFE_INNER_RADIUS, SAFE_INNER_RADIUS);
			for (int y = maxY; y >= minY; y--) {
				BlockPos base = new BlockPos(x, y, z);
				if (level.m_8055_(base).m_60713_(OuterMinesModBlocks.STAR_STONE.get()) && level.m_8055_(base.m_7494_()).m_60795_() && level.m_8055_(base.m_6630_(2)).m_60795_()
						&& hasNearbyAsteroidMass(level, base, 8)) {
					return base.m_7494_();
				}
			}
		}
		// The fallback radius is range but at most 164, six inside the safe square.
		return findAnyStarStoneTop(level, Math.min(range, SAFE_INNER_RADIUS - 6));
	}

	/**
	 * Works around the world origin, not the entry point, returning the first matching top ring by
	 * ring from the inside out, or null. Rings grow by 8 and edge columns are 4 apart, so ring 8
	 * checks the 16 border columns of the grid x, z in {-8, -4, 0, 4, 8}.
	 */
	private static BlockPos findAnyStarStoneTop(ServerLevel level, int radius) {
		int minY = Math.max(PORTAL_CORRIDOR_MIN_Y + 1, level.m_141937_() + 8);
		int maxY = Math.min(level.m_151558_() - 5, 255);
		// Scan square rings around the origin, only on each ring's edge
		for (int ring = 8; ring <= radius; ring += 8) {
			for (int x = -ring; x <= ring; x += 4) {
				for (int z = -ring; z <= ring; z += 4) {
					if (Math.abs(x) != ring && Math.abs(z) != ring)
						continue;
					for (int y = maxY; y >= minY; y--) {
						BlockPos base = new BlockPos(x, y, z);
						if (level.m_8055_(base).m_60713_(OuterMinesModBlocks.STAR_STONE.get()) && level.m_8055_(base.m_7494_()).m_60795_() && level.m_8055_(base.m_6630_(2)).m_60795_()
								&& hasNearbyAsteroidMass(level, base, 6)) {
							return base.m_7494_();
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Requires 18 star stone blocks within 10 of the anchor; the command runs at permission level
	 * 4 from a source at the anchor, so the structure is placed there.
	 */
	private static void placeStructure(ServerLevel level, BlockPos pos, String id) {
		if (pos == null || !hasNearbyAsteroidMass(level, pos, 10))
			return;
		level.m_7654_().m_129892_().m_230957_(
				new CommandSourceStack(CommandSource.f_80164_, new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), Vec2.f_82462_, level, 4, "", Component.m_237113_(""),
						level.m_7654_(), null).m_81324_(),
				"place structure " + id);
	}

	// True once at least 18 star stone blocks are found within the sphere
	private static boolean hasNearbyAsteroidMass(ServerLevel level, BlockPos center, int radius) {
		// Only positions with dx² + dy² + dz² at most radius² are counted; radius 8 walks 17³ =
		// 4913 offsets and stops early at the 18th star stone.
		int found = 0;
		for (int dx = -radius; dx <= radius; dx++) {
			for (int dy = -radius; dy <= radius; dy++) {
				for (int dz = -radius; dz <= radius; dz++) {
					if (dx * dx + dy * dy + dz * dz > radius * radius)
						continue;
					BlockPos p = center.m_7918_(dx, dy, dz);
					if (level.m_8055_(p).m_60713_(OuterMinesModBlocks.STAR_STONE.get())) {
						found++;
						if (found >= 18)
							return true;
					}
				}
			}
		}
		return false;
	}
}
