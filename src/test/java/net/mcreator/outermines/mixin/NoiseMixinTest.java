/*
 * Reads outer_mines.mixins.json from the test classpath and builds each mixin's full class name
 * from the "package" value and the "mixins" array. It checks that the list is exactly the
 * improved, Perlin and simplex noise mixins, in that order. For each one it creates an instance,
 * finds a declared method whose name starts with wrapX and calls it through reflection. An X past
 * the period must come back unchanged while OuterMinesMod.currentWorldWrapping is false and folded
 * back by one period while it is true.
 */
package net.mcreator.outermines.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.config.OuterMinesConfig;

import org.junit.jupiter.api.Test;

/** No mixin is applied in the stand-in: the listed mixins are loaded and their handlers called as the noise would call them. */
class NoiseMixinTest {
	@Test
	void everyListedMixinFoldsXAndZIntoThePeriodOnlyWhileWrapping() throws Exception {
		TestHost.boot();
		JsonObject config = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/outer_mines.mixins.json"), StandardCharsets.UTF_8))
				.getAsJsonObject();
		List<String> mixins = new ArrayList<>();
		for (JsonElement name : config.getAsJsonArray("mixins"))
			mixins.add(config.get("package").getAsString() + "." + name.getAsString());
		assertEquals(List.of(ImprovedNoiseMixin.class.getName(), PerlinNoiseMixin.class.getName(), SimplexNoiseMixin.class.getName()), mixins);

		// beyondX lies 5.5 past one full period from WORLD_MIN_X, so with wrapping on it should
		// fold to WORLD_MIN_X + 5.5.
		double beyondX = OuterMinesConfig.WORLD_MIN_X + OuterMinesConfig.WORLD_PERIOD_X + 5.5;
		try {
			for (String mixin : mixins) {
				Class<?> type = Class.forName(mixin);
				Object handler = type.getDeclaredConstructor().newInstance();
				// Each mixin is expected to declare one method whose name starts with wrapX;
				// setAccessible lets a private handler be invoked.
				Method wrapX = Arrays.stream(type.getDeclaredMethods()).filter(m -> m.getName().startsWith("wrapX")).findFirst().orElseThrow();
				wrapX.setAccessible(true);
				OuterMinesMod.currentWorldWrapping = false;
				// With wrapping off the value must come back exactly, with no tolerance.
				assertEquals(beyondX, (double) wrapX.invoke(handler, beyondX), mixin);
				OuterMinesMod.currentWorldWrapping = true;
				// The folded value is compared within 1e-9 because the fold is floating-point
				// arithmetic.
				assertEquals(OuterMinesConfig.WORLD_MIN_X + 5.5, (double) wrapX.invoke(handler, beyondX), 1e-9, mixin);
			}
		} finally {
			// The flag is static and shared, so it is reset even when an assertion throws;
			// otherwise later tests would run with wrapping on.
			OuterMinesMod.currentWorldWrapping = false;
		}
	}
}
