/*
 * Derives the orbital and sky values for a player from the configured world bounds, the player's
 * position and the game time, as pure calculations with no stored state. sample moves the position
 * into the shared frame and computes a day period and a slower visual period from the world size.
 * It turns these into orbit angles, fixed-scale scene positions, altitude-based blends and a local
 * day phase, all returned in one immutable Snapshot. computeServerCelestialPhase applies the same
 * day rule to a server tick.
 */
package net.mcreator.outermines.world;

import java.util.List;

import net.mcreator.outermines.config.OuterMinesConfig;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Central orbital mechanics used by Earth rendering, sky phases and atmosphere transitions. */
public final class OrbitEngine {
	public static final long MINECRAFT_DAY_TICKS = 24_000L;
	public static final double DEFAULT_SEA_LEVEL = 63.0;
	/**
	 * Also passed to toGlobal as the Y offsets, so global Y in space is local Y plus 300 and in
	 * Outer Mines local Y plus 600.
	 */
	public static final double OVERWORLD_SPACE_BOUNDARY_Y = 300.0;
	public static final double SPACE_OUTER_MINES_BOUNDARY_Y = 300.0;
	private static final double DAYLIGHT_LONGITUDE_INFLUENCE_DEG = 18.0;
	/**
	 * The visual orbit lasts between 8 and 40 Minecraft days, which is 192000 to 960000 ticks.
	 */
	private static final long VISUAL_ORBIT_MIN_TICKS = MINECRAFT_DAY_TICKS * 8L;
	private static final long VISUAL_ORBIT_MAX_TICKS = MINECRAFT_DAY_TICKS * 40L;
	private static final double GLOBAL_LONGITUDE_VISUAL_INFLUENCE_DEG = 8.0;

	private OrbitEngine() {
	}

	/**
	 * Immutable result of one sample call; its angles are degrees in 0 to 360, and its blends and
	 * sunlight lie between 0 and 1.
	 */
	public static final class Snapshot {
		public final double worldDiameterBlocks;
		public final double worldRadiusBlocks;
		public final double atmosphereHeightBlocks;
		public final double spaceToOuterMinesDistanceBlocks;
		public final double earthSpinDeg;
		public final double sunOrbitDeg;
		public final double beltOrbitDeg;
		public final double blackHoleOrbitDeg;
		public final Vec3 sunDirection;
		public final Vec3 earthCenter;
		public final Vec3 sunPosition;
		public final Vec3 beltCenter;
		public final Vec3 blackHolePosition;
		public final Vec3 globalPlayerPosition;
		public final double playerVirtualAltitude;
		public final float earthTextureScale;
		public final float overworldSpaceBlend;
		public final float spaceOuterMinesBlend;
		public final long localDayPhaseTicks;
		public final float sunlight;

		private Snapshot(
				double worldDiameterBlocks,
				double worldRadiusBlocks,
				double atmosphereHeightBlocks,
				double spaceToOuterMinesDistanceBlocks,
				double earthSpinDeg,
				double sunOrbitDeg,
				double beltOrbitDeg,
				double blackHoleOrbitDeg,
				Vec3 sunDirection,
				Vec3 earthCenter,
				Vec3 sunPosition,
				Vec3 beltCenter,
				Vec3 blackHolePosition,
				Vec3 globalPlayerPosition,
				double playerVirtualAltitude,
				float earthTextureScale,
				float overworldSpaceBlend,
				float spaceOuterMinesBlend,
				long localDayPhaseTicks,
				float sunlight
		) {
			this.worldDiameterBlocks = worldDiameterBlocks;
			this.worldRadiusBlocks = worldRadiusBlocks;
			this.atmosphereHeightBlocks = atmosphereHeightBlocks;
			this.spaceToOuterMinesDistanceBlocks = spaceToOuterMinesDistanceBlocks;
			this.earthSpinDeg = earthSpinDeg;
			this.sunOrbitDeg = sunOrbitDeg;
			this.beltOrbitDeg = beltOrbitDeg;
			this.blackHoleOrbitDeg = blackHoleOrbitDeg;
			this.sunDirection = sunDirection;
			this.earthCenter = earthCenter;
			this.sunPosition = sunPosition;
			this.beltCenter = beltCenter;
			this.blackHolePosition = blackHolePosition;
			this.globalPlayerPosition = globalPlayerPosition;
			this.playerVirtualAltitude = playerVirtualAltitude;
			this.earthTextureScale = earthTextureScale;
			this.overworldSpaceBlend = overworldSpaceBlend;
			this.spaceOuterMinesBlend = spaceOuterMinesBlend;
			this.localDayPhaseTicks = localDayPhaseTicks;
			this.sunlight = sunlight;
		}
	}

	public static Snapshot sample(Level level, Vec3 playerPos, long gameTime) {
		double width = Math.max(32.0, OuterMinesConfig.WORLD_MAX_X - OuterMinesConfig.WORLD_MIN_X);
		double depth = Math.max(32.0, OuterMinesConfig.WORLD_MAX_Z - OuterMinesConfig.WORLD_MIN_Z);
		double worldDiameter = (width + depth) * 0.5;
		// The averaged width is treated as a circumference: bounds of -1000 to 1000 on both axes
		// give diameter 2000 and radius about 318.3.
		double worldRadius = worldDiameter / (2.0 * Math.PI);
		double seaLevel = DEFAULT_SEA_LEVEL;
		double atmosphereHeight = Math.max(64.0, OVERWORLD_SPACE_BOUNDARY_Y - seaLevel);
		double spaceToOuter = Math.max(64.0, SPACE_OUTER_MINES_BOUNDARY_Y);

		Vec3 globalPlayerPos = InterplanetaryCoordinateSystem.toGlobal(level, playerPos, OVERWORLD_SPACE_BOUNDARY_Y, SPACE_OUTER_MINES_BOUNDARY_Y);
		double localLongitude = normalizedLongitude(globalPlayerPos.f_82479_);
		long dayOrbitalPeriod = computeOrbitalPeriodTicks(worldDiameter);
		long visualOrbitalPeriod = computeVisualOrbitalPeriodTicks(worldRadius);
		// For radius 318.3 the visual period computes to about 1.36 million ticks and is clamped
		// to 960000, so this base angle turns once every 40 days.
		double baseOrbitVisual = ((double) (gameTime % visualOrbitalPeriod) / visualOrbitalPeriod) * 360.0;
		double longitudeOffsetDeg = computeVisualLongitudeOffset(localLongitude);
		double sunOrbitDeg = wrap360(baseOrbitVisual + longitudeOffsetDeg);
		// The belt adds a fixed 14 degrees and drifts one extra turn every 18 visual periods. The
		// black hole sits 228 degrees ahead of the sun, with a slow sinusoidal wobble of up to 6
		// degrees.
		double beltOrbitDeg = wrap360(sunOrbitDeg + 14.0 + (gameTime * 360.0 / Math.max(12_000.0, visualOrbitalPeriod * 18.0)));
		double blackHoleOrbitDeg = wrap360(sunOrbitDeg + 228.0 + Math.sin(gameTime / 32_000.0) * 6.0);
		double earthSpinDeg = wrap360((gameTime * 360.0) / Math.max(6_000.0, visualOrbitalPeriod / 8.0));

		double sunRad = Math.toRadians(sunOrbitDeg - 90.0);
		Vec3 sunDirection = new Vec3(Math.cos(sunRad), Math.sin(sunRad) * 0.92, Math.sin(sunRad * 0.72)).m_82541_();
		Vec3 earthCenter = new Vec3(0.0, -430.0, 0.0);
		Vec3 sunPosition = sunDirection.m_82490_(800.0);
		Vec3 beltCenter = earthCenter;
		double blackHoleRad = Math.toRadians(blackHoleOrbitDeg - 90.0);
		Vec3 blackHolePosition = new Vec3(Math.cos(blackHoleRad) * 620.0, 160.0 + Math.sin(blackHoleRad * 0.5) * 58.0, Math.sin(blackHoleRad) * 620.0);

		double altitude = InterplanetaryCoordinateSystem.altitudeAboveSea(globalPlayerPos, seaLevel);
		float earthScale = computeEarthScale(altitude, atmosphereHeight, spaceToOuter);
		// With an atmosphere of 237, the first blend starts near altitude 80.6 and reaches 1 at
		// 237. The second starts at 237 + 174 = 411 and reaches 1 at 537.
		float overworldSpaceBlend = smoothStep((altitude - atmosphereHeight * 0.34) / Math.max(1.0, atmosphereHeight * 0.66));
		float spaceOuterBlend = smoothStep((altitude - (atmosphereHeight + spaceToOuter * 0.58)) / Math.max(1.0, spaceToOuter * 0.42));

		double localDayOrbitDeg = wrap360((((double) (gameTime % dayOrbitalPeriod) / dayOrbitalPeriod) * 360.0) + localLongitude * DAYLIGHT_LONGITUDE_INFLUENCE_DEG);
		// localDayOrbitDeg is below 360, so the phase lands in 0 to 23999. The longitude term
		// shifts it by at most 18 degrees, which is 1200 ticks.
		long localPhase = ((long) ((localDayOrbitDeg / 360.0) * MINECRAFT_DAY_TICKS)) % MINECRAFT_DAY_TICKS;
		double dayRad = Math.toRadians(localDayOrbitDeg - 90.0);
		// Sunlight is 0 at orbit angle 0, 0.5 at 90 and peaks at 1 at 180.
		float sunlight = (float) Math.max(0.0, Math.sin(dayRad) * 0.5 + 0.5);

		return new Snapshot(
				worldDiameter,
				worldRadius,
				atmosphereHeight,
				spaceToOuter,
				earthSpinDeg,
				sunOrbitDeg,
				beltOrbitDeg,
				blackHoleOrbitDeg,
				sunDirection,
				earthCenter,
				sunPosition,
				beltCenter,
				blackHolePosition,
				globalPlayerPos,
				altitude,
				earthScale,
				overworldSpaceBlend,
				spaceOuterBlend,
				localPhase,
				sunlight
		);
	}

	/**
	 * Uses the X width alone for the period, unlike sample's average of width and depth. With no
	 * overworld player the average longitude stays 0. Example: width 2000 gives period 96000; tick
	 * 48000 is 180 degrees, plus 0.5 times 18 gives 189 degrees, which is phase 12600.
	 */
	public static long computeServerCelestialPhase(long serverTick, List<ServerPlayer> players) {
		double width = Math.max(32.0, OuterMinesConfig.WORLD_MAX_X - OuterMinesConfig.WORLD_MIN_X);
		long orbitalPeriod = computeOrbitalPeriodTicks(width);
		double avgLongitude = 0.0;
		int count = 0;
		for (ServerPlayer player : players) {
			if (player.m_9236_().m_46472_() == Level.f_46428_) {
				avgLongitude += normalizedLongitude(player.m_20185_());
				count++;
			}
		}
		if (count > 0) {
			avgLongitude /= count;
		}
		double orbitDeg = ((double) (serverTick % orbitalPeriod) / orbitalPeriod) * 360.0 + avgLongitude * DAYLIGHT_LONGITUDE_INFLUENCE_DEG;
		double wrapped = wrap360(orbitDeg);
		return ((long) ((wrapped / 360.0) * MINECRAFT_DAY_TICKS)) % MINECRAFT_DAY_TICKS;
	}

	/**
	 * Allows 64 ticks per block of diameter, clamped to 1 to 4 Minecraft days: diameter 500 gives
	 * 32000 ticks, and 2000 gives 128000, which is clamped to 96000.
	 */
	private static long computeOrbitalPeriodTicks(double worldDiameter) {
		long period = (long) (worldDiameter * 64.0);
		if (period < MINECRAFT_DAY_TICKS) {
			period = MINECRAFT_DAY_TICKS;
		}
		if (period > MINECRAFT_DAY_TICKS * 4L) {
			period = MINECRAFT_DAY_TICKS * 4L;
		}
		return period;
	}

	private static long computeVisualOrbitalPeriodTicks(double worldRadius) {
		// Grows with radius to the power 1.5: radius 100 gives 240 * 1000 = 240000 ticks, inside
		// the clamp range.
		double period = 240.0 * Math.sqrt(Math.max(1.0, worldRadius * worldRadius * worldRadius));
		long rounded = (long) period;
		if (rounded < VISUAL_ORBIT_MIN_TICKS) {
			return VISUAL_ORBIT_MIN_TICKS;
		}
		if (rounded > VISUAL_ORBIT_MAX_TICKS) {
			return VISUAL_ORBIT_MAX_TICKS;
		}
		return rounded;
	}

	private static double computeVisualLongitudeOffset(double localLongitude) {
		return localLongitude * GLOBAL_LONGITUDE_VISUAL_INFLUENCE_DEG;
	}

	/**
	 * Fraction of the way across the X bounds, from 0 up to but excluding 1. WORLD_MIN_X gives 0,
	 * and positions outside the bounds wrap.
	 */
	private static double normalizedLongitude(double x) {
		double width = Math.max(1.0, OuterMinesConfig.WORLD_MAX_X - OuterMinesConfig.WORLD_MIN_X);
		double normalized = (x - OuterMinesConfig.WORLD_MIN_X) / width;
		return normalized - Math.floor(normalized);
	}

	private static float computeEarthScale(double altitude, double atmosphereHeight, double spaceToOuter) {
		// The scale falls linearly from 2.35 at sea level to 0.4 at maxAlt, which is 797 blocks
		// with the current constants, and is clamped beyond either end.
		double maxAlt = Math.max(220.0, atmosphereHeight + spaceToOuter + 260.0);
		double t = Mth.m_14008_(altitude / maxAlt, 0.0, 1.0);
		return (float) (2.35 - 1.95 * t);
	}

	private static float smoothStep(double t) {
		// Computes 3c^2 - 2c^3 on the clamped input, so 0.5 maps to 0.5 and the curve is flat at
		// both ends.
		double c = Mth.m_14008_(t, 0.0, 1.0);
		return (float) (c * c * (3.0 - 2.0 * c));
	}

	private static double wrap360(double angle) {
		double wrapped = angle % 360.0;
		return wrapped < 0.0 ? wrapped + 360.0 : wrapped;
	}
}
