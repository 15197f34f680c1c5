/*
 * Holds the planet's world settings as saved data. m_7176_ writes five fields into a tag under
 * fixed keys. load builds a fresh instance and replaces each default only when the tag has that
 * key with the expected type, so missing or mistyped entries keep their defaults. wrapX and wrapZ
 * map any coordinate into 0..worldSize-1.
 */
package net.mcreator.outermines.world;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Saved world configuration for The Outer Mines planet dimension.
 *
 * Stores the world size (default 300 blocks), seed, base height,
 * height amplitude and water level.
 */
public class PlanetWorldData extends SavedData {

	public static final String DATA_NAME = "outer_mines_world_config";
	public int worldSize = 300;
	public long seed = 0L;
	public int baseHeight = 64;
	public double heightAmplitude = 20.0;
	public int waterLevel = 62;

	@Override
	public CompoundTag m_7176_(CompoundTag tag) {
		tag.m_128405_("worldSize", worldSize);
		tag.m_128356_("seed", seed);
		tag.m_128405_("baseHeight", baseHeight);
		tag.m_128347_("heightAmplitude", heightAmplitude);
		tag.m_128405_("waterLevel", waterLevel);
		return tag;
	}

	// Tag type ids: 3 = int, 4 = long, 6 = double
	public static PlanetWorldData load(CompoundTag tag) {
		PlanetWorldData data = new PlanetWorldData();
		if (tag.m_128425_("worldSize", 3))
			data.worldSize = tag.m_128451_("worldSize");
		if (tag.m_128425_("seed", 4))
			data.seed = tag.m_128454_("seed");
		if (tag.m_128425_("baseHeight", 3))
			data.baseHeight = tag.m_128451_("baseHeight");
		if (tag.m_128425_("heightAmplitude", 6))
			data.heightAmplitude = tag.m_128459_("heightAmplitude");
		if (tag.m_128425_("waterLevel", 3))
			data.waterLevel = tag.m_128451_("waterLevel");
		return data;
	}

	public int wrapX(int x) {
		// floorMod keeps the result non-negative: with worldSize 300, wrapX(-1) is 299 and
		// wrapX(305) is 5. A worldSize of 0 makes it throw ArithmeticException.
		return Math.floorMod(x, worldSize);
	}

	public int wrapZ(int z) {
		return Math.floorMod(z, worldSize);
	}
}
