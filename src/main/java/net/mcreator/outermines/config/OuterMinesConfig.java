/*
 * Defines the mod's config spec: world boundary X/Z limits, blend sharpness and a world-wrapping
 * toggle. On each config load or reload, it copies those values into public static fields that the
 * rest of the mod reads. Until the first load, those fields hold their initializers. Periods are
 * derived from the bounds during loading rather than stored in the config.
 */
package net.mcreator.outermines.config;

import net.mcreator.outermines.OuterMinesMod;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = "outer_mines", bus = Mod.EventBusSubscriber.Bus.MOD)
public class OuterMinesConfig {

    /**
     * One builder collects every definition, in declaration order, before SPEC is built from it.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    // World Boundary Configuration
    private static final ForgeConfigSpec.IntValue WORLD_MIN_X_CONFIG = BUILDER
            .comment("Minimum X coordinate of the world boundary.")
            .defineInRange("worldMinX", -150, -16384, 0);

    /**
     * Minimums range from -16384 to 0 and maximums from 0 to 16384, so a loaded minimum never
     * exceeds its maximum.
     */
    private static final ForgeConfigSpec.IntValue WORLD_MIN_Z_CONFIG = BUILDER
            .comment("Minimum Z coordinate of the world boundary.")
            .defineInRange("worldMinZ", -150, -16384, 0);

    private static final ForgeConfigSpec.IntValue WORLD_MAX_X_CONFIG = BUILDER
            .comment("Maximum X coordinate of the world boundary.")
            .defineInRange("worldMaxX", 150, 0, 16384);

    private static final ForgeConfigSpec.IntValue WORLD_MAX_Z_CONFIG = BUILDER
            .comment("Maximum Z coordinate of the world boundary.")
            .defineInRange("worldMaxZ", 150, 0, 16384);

    // Blend Configuration
    private static final ForgeConfigSpec.DoubleValue BLEND_SHARPNESS_CONFIG = BUILDER
            .comment("Controls how sharp the blending is near world edges. Higher values = sharper transition.")
            .defineInRange("blendSharpness", 8.0D, 1.0D, 20.0D);

    private static final ForgeConfigSpec.BooleanValue ENABLE_WORLD_WRAPPING_CONFIG = BUILDER
            .comment("Enable world wrapping and Immersive Portals integration for seamless world boundaries.")
            .define("enableWorldWrapping", false);

    private static final ForgeConfigSpec SPEC = BUILDER.build();

    // Runtime values (loaded from config)
    public static boolean ENABLE_WORLD_WRAPPING = true;
    public static int WORLD_MIN_X = -150;
    public static int WORLD_MIN_Z = -150;
    public static int WORLD_MAX_X = 150;
    public static int WORLD_MAX_Z = 150;
    /**
     * Computed from the initial bounds, -150 to 150, giving 300 until the config loads.
     */
    public static int WORLD_PERIOD_X = WORLD_MAX_X - WORLD_MIN_X;
    public static int WORLD_PERIOD_Z = WORLD_MAX_Z - WORLD_MIN_Z;

    // Single period value, equal to the X period
    public static int WORLD_PERIOD = WORLD_MAX_X - WORLD_MIN_X;

    // Blend Configuration
    public static double BLEND_SHARPNESS = 8.0D;

    @SubscribeEvent
    public static void onLoad(ModConfigEvent.Loading event) {
        // Load and reload both go through loadConfig, so the static fields track the latest file
        // values.
        loadConfig();
    }

    @SubscribeEvent
    public static void onReload(ModConfigEvent.Reloading event) {
        loadConfig();
    }

    private static void loadConfig() {
        ENABLE_WORLD_WRAPPING = ENABLE_WORLD_WRAPPING_CONFIG.get();
        // Also mirrored into OuterMinesMod.currentWorldWrapping.
        OuterMinesMod.currentWorldWrapping = ENABLE_WORLD_WRAPPING;

        WORLD_MIN_X = WORLD_MIN_X_CONFIG.get();
        WORLD_MIN_Z = WORLD_MIN_Z_CONFIG.get();
        WORLD_MAX_X = WORLD_MAX_X_CONFIG.get();
        WORLD_MAX_Z = WORLD_MAX_Z_CONFIG.get();

        // Ensure periods are at least 1 to avoid division by zero
        WORLD_PERIOD_X = Math.max(1, WORLD_MAX_X - WORLD_MIN_X);
        // The defaults give 150 - (-150) = 300. If both bounds are 0, the difference is 0 and the
        // period becomes 1.
        WORLD_PERIOD_Z = Math.max(1, WORLD_MAX_Z - WORLD_MIN_Z);

        WORLD_PERIOD = WORLD_PERIOD_X;

        BLEND_SHARPNESS = BLEND_SHARPNESS_CONFIG.get();
    }

    public static ForgeConfigSpec getSpec() {
        // Returns the spec whose values loadConfig reads.
        return SPEC;
    }
}
