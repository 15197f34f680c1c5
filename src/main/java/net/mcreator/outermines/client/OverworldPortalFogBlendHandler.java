/*
 * Tints the fog color and pushes the fog planes far out while the player is in the overworld or
 * the outer_mines:space dimension. For the color, it samples OrbitEngine and turns the player's
 * height into a blend factor between 0 and 1, which rises with height in the overworld and falls
 * with height in space. It smooths that factor and mixes NORMAL_TINT through UPPER_ATMOS_TINT to
 * SPACE_TINT, dimmed by sunlight. The distance handler applies in both dimensions at any height.
 */
package net.mcreator.outermines.client;

import net.mcreator.outermines.world.OrbitEngine;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "outer_mines", value = Dist.CLIENT)
public class OverworldPortalFogBlendHandler {
    private static final float[] NORMAL_TINT = new float[]{0.42f, 0.72f, 1.0f};
    private static final float[] UPPER_ATMOS_TINT = new float[]{0.16f, 0.34f, 0.55f};
    private static final float[] SPACE_TINT = new float[]{0.01f, 0.015f, 0.035f};

    @SubscribeEvent
    public static void onComputeFogColor(ViewportEvent.ComputeFogColor event) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null || player.level() == null) {
            return;
        }

        Level level = player.level();
        boolean overworld = level.dimension() == Level.OVERWORLD;
        boolean space = "outer_mines:space".equals(level.dimension().location().toString());
        if (!overworld && !space) {
            return;
        }

        OrbitEngine.Snapshot orbit = OrbitEngine.sample(level, player.position(), level.getGameTime());
        double blend = overworld
            ? calculateOverworldBlendFactor(player.getY(), orbit)
            : calculateSpaceBlendFactor(player.getY(), orbit);

        if (blend <= 0.0) {
            // At zero blend, e.g. below the overworld start height, the fog color computed before
            // this event is left unchanged.
            return;
        }

        // Smoothstep is applied again on top of the helper curves, e.g. a blend of 0.25 gives
        // 0.25²×(3−0.5)≈0.156, while 0.5 stays 0.5.
        float t = (float)(blend * blend * (3.0 - (2.0 * blend)));
        float[] tint = interpolateTint(t, orbit.sunlight);

        event.setRed(tint[0]);
        event.setGreen(tint[1]);
        event.setBlue(tint[2]);
    }

    @SubscribeEvent
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null || player.level() == null) {
            return;
        }

        Level level = player.level();
        boolean managed = level.dimension() == Level.OVERWORLD
            || "outer_mines:space".equals(level.dimension().location().toString());
        if (!managed) {
            return;
        }

        // A negative near plane and a very large far plane place the fog far beyond normal view
        // range.
        event.setNearPlaneDistance(-8.0f);
        event.setFarPlaneDistance(100000.0f);
        // Forge uses the distances set here only when the event is canceled.
        event.setCanceled(true);
    }

    /**
     * Two smoothstep halves: from start to mid the factor runs 0 to 0.5, and from mid to end it
     * runs 0.5 to 1. A height halfway from start to mid gives 0.5×0.5 = 0.25.
     */
    private static double calculateOverworldBlendFactor(double y, OrbitEngine.Snapshot orbit) {
        double sea = OrbitEngine.DEFAULT_SEA_LEVEL;
        double start = sea + (orbit.atmosphereHeightBlocks * 0.03);
        double mid = sea + (orbit.atmosphereHeightBlocks * 0.18);
        double end = sea + (orbit.atmosphereHeightBlocks * 0.36);

        if (y < start) {
            return 0.0;
        }
        if (y > end) {
            return 1.0;
        }

        if (y < mid) {
            // The max with 1.0 keeps the divisor at least one block, so a small or zero atmosphere
            // height cannot divide by zero.
            double t = (y - start) / Math.max(1.0, (mid - start));
            return 0.5 * t * t * (3.0 - (2.0 * t));
        }

        double t = (y - mid) / Math.max(1.0, (end - mid));
        return 0.5 + (0.5 * t * t * (3.0 - (2.0 * t)));
    }

    /**
     * In space the factor is 1 at or below y 0 and falls to 0 at 26% of the atmosphere height,
     * with a smoothstep in between.
     */
    private static double calculateSpaceBlendFactor(double y, OrbitEngine.Snapshot orbit) {
        double start = orbit.atmosphereHeightBlocks * 0.00;
        double end = orbit.atmosphereHeightBlocks * 0.26;

        if (y <= start) {
            return 1.0;
        }
        if (y >= end) {
            return 0.0;
        }

        double t = (y - start) / Math.max(1.0, (end - start));
        double smooth = t * t * (3.0 - (2.0 * t));
        return 1.0 - smooth;
    }

    private static float[] interpolateTint(float t, float sunlight) {
        float[] out = new float[3];

        // dayFactor runs from 0.32 at sunlight 0 to 1.0 at sunlight 1.
        float dayFactor = 0.32f + (0.68f * sunlight);

        if (t < 0.5f) {
            float u = t * 2.0f;
            out[0] = lerp(NORMAL_TINT[0], UPPER_ATMOS_TINT[0], u);
            out[1] = lerp(NORMAL_TINT[1], UPPER_ATMOS_TINT[1], u);
            out[2] = lerp(NORMAL_TINT[2], UPPER_ATMOS_TINT[2], u);
        } else {
            float u = (t - 0.5f) * 2.0f;
            out[0] = lerp(UPPER_ATMOS_TINT[0], SPACE_TINT[0], u);
            out[1] = lerp(UPPER_ATMOS_TINT[1], SPACE_TINT[1], u);
            out[2] = lerp(UPPER_ATMOS_TINT[2], SPACE_TINT[2], u);
        }

        out[0] *= dayFactor;
        out[1] *= dayFactor;
        // Blue dims less than red and green: at sunlight 0, red and green scale by 0.32 but blue
        // scales by 0.72+0.28×0.32≈0.81.
        out[2] *= 0.72f + (dayFactor * 0.28f);

        return out;
    }

    private static float lerp(float a, float b, float t) {
        return a + ((b - a) * t);
    }
}
