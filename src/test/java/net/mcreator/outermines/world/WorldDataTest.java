/*
 * Checks where the mod's world data lives and how it moves. The map variables are a single
 * instance shared by the overworld and space levels, and they reach the client copy after login.
 * They are saved with the planet data in the overworld's data folder only. A second test writes a
 * saved wrapping choice into the overworld's data file, then shows that ticking a ridden ship
 * copies it into the global wrapping flag.
 */
package net.mcreator.outermines.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.entity.SpaceshipEntity;
import net.mcreator.outermines.init.OuterMinesModEntities;
import net.mcreator.outermines.network.OuterMinesModVariables.MapVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.LevelResource;

import org.junit.jupiter.api.Test;

class WorldDataTest {
	/**
	 * The overworld's data folder under the save root; the other dimensions keep their data under
	 * their own folders, as the space check shows.
	 */
	private static Path overworldData() {
		return TestHost.server().m_129843_(LevelResource.f_78182_).resolve("data");
	}

	/**
	 * Reads a gzip-compressed .dat file and returns its data compound, the layout saved data is
	 * written in.
	 */
	private static CompoundTag read(String name) throws Exception {
		return NbtIo.readCompressed(overworldData().resolve(name + ".dat")).m_128469_("data");
	}

	@Test
	void thePlanetConfigAndTheMapVariablesAreSavedWithTheOverworldAndSynced() throws Exception {
		ServerPlayer player = TestHost.newWorld();
		ServerLevel overworld = (ServerLevel) player.m_9236_();
		assertSame(MapVariables.get(overworld), MapVariables.get(TestHost.level(TestHost.SPACE))); // one world-wide copy
		assertTrue(MapVariables.get(null).worldSetupDone); // the login's setup flag reached the client's copy
		TestHost.server().saveAll();
		// The planet data's saved seed must equal the overworld's seed.
		assertEquals(overworld.m_7328_(), PlanetWorldData.load(read(PlanetWorldData.DATA_NAME)).seed);
		assertTrue(MapVariables.load(read(MapVariables.DATA_NAME)).worldSetupDone);
		// No copy of the map variables is written under the space dimension's own data folder.
		assertFalse(Files.exists(TestHost.server().m_129843_(LevelResource.f_78182_).resolve("dimensions/outer_mines/space/data/" + MapVariables.DATA_NAME + ".dat")));
	}

	@Test
	void theLevelsSavedWrappingChoiceSetsCurrentWorldWrapping() throws Exception {
		ServerPlayer player = TestHost.newWorld();
		ServerLevel overworld = (ServerLevel) player.m_9236_();
		// The level was made with wrapping on (the config in the run folder has it off).
		CompoundTag choice = new CompoundTag();
		choice.m_128379_("wrappingConfigured", true);
		choice.m_128379_("enableWorldWrapping", true);
		CompoundTag root = new CompoundTag();
		root.m_128365_("data", choice);
		Files.createDirectories(overworldData());
		// Written before any tick, with both flags set, as a save made with wrapping chosen would
		// hold them.
		NbtIo.writeCompressed(root, overworldData().resolve("outer_mines_level_data.dat"));

		SpaceshipEntity ship = OuterMinesModEntities.SPACESHIP.get().m_20615_(overworld);
		ship.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), 0, 0);
		overworld.m_7967_(ship);
		// Riding the ship makes its tick copy the level's choice into the flag, which starts off
		// from the run folder's config.
		player.m_20329_(ship);
		TestHost.tick(1);
		assertTrue(OuterMinesMod.currentWorldWrapping);
	}
}
