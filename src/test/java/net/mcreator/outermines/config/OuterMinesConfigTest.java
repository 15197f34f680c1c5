/*
 * Boots the test host without creating a world and checks the runtime fields loaded from the TOML
 * file at their base values. It then writes a second config, reloads it, and checks the fields
 * derived from it, including the mod's own wrapping flag. The base file is written back and
 * reloaded in finally.
 */
package net.mcreator.outermines.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.TestHost;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

class OuterMinesConfigTest {
	@Test
	void loadAndReloadFillTheRuntimeFieldsFromTheTomlFile() throws Exception {
		TestHost.boot();
		assertEquals(-200, OuterMinesConfig.WORLD_MIN_X);
		assertEquals(250, OuterMinesConfig.WORLD_MAX_Z);
		assertEquals(300, OuterMinesConfig.WORLD_PERIOD_X);
		assertEquals(300, OuterMinesConfig.WORLD_PERIOD_Z);
		assertEquals(4.0, OuterMinesConfig.BLEND_SHARPNESS);
		assertFalse(OuterMinesMod.currentWorldWrapping);

		// The fields are static, so the base config is restored even when an assertion fails, and
		// later tests in the run keep their expected values.
		try {
			Files.writeString(TestHost.CONFIG, TestHost.config(-100, 0, 60, 0, 12.5, true));
			ModLoader.reloadConfigs();
			// With -100 and 60 passed as the X bounds, the X period comes out as the gap between
			// them, 160. WORLD_PERIOD is expected to follow it.
			assertEquals(160, OuterMinesConfig.WORLD_PERIOD_X);
			assertEquals(160, OuterMinesConfig.WORLD_PERIOD);
			assertEquals(1, OuterMinesConfig.WORLD_PERIOD_Z, "an empty Z range is clamped to a period of 1");
			assertEquals(12.5, OuterMinesConfig.BLEND_SHARPNESS);
			assertTrue(OuterMinesConfig.ENABLE_WORLD_WRAPPING);
			// The reload has to reach the mod's currentWorldWrapping too, not just the config
			// field.
			assertTrue(OuterMinesMod.currentWorldWrapping);
		} finally {
			Files.writeString(TestHost.CONFIG, TestHost.BASE_CONFIG);
			ModLoader.reloadConfigs();
		}
	}
}
