/*
 * Draws a small spinning hologram above each powered MINERS_COMPASS block near the player during
 * the after-particles render stage. onRenderLevel refreshes a shared static list of compass
 * positions at a throttled rate. For each listed position it moves the pose above the block,
 * rotates it by time and calls renderSystemModel. That method samples OrbitEngine and draws a
 * central glow, an orbit ring with a body placed by the sampled angle, and a smaller rotated ring,
 * then adds entity markers from drawEntityMarkers. drawRing and drawGlowQuad each set blend and
 * shader state, submit one quad batch and then re-enable culling and disable blending.
 */
package net.mcreator.outermines.client.rendering;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.outermines.config.OuterMinesConfig;
import net.mcreator.outermines.entity.BlackholeEntity;
import net.mcreator.outermines.entity.SpaceshipEntity;
import net.mcreator.outermines.init.OuterMinesModBlocks;
import net.mcreator.outermines.world.OrbitEngine;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "outer_mines", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class NavigationHologramRenderer {
    /**
     * Cleared and refilled by refreshActiveBlocks, and read on every frame by onRenderLevel, so
     * between scans the holograms stay at the positions found by the last scan.
     */
    private static final List<BlockPos> ACTIVE_COMPASS_POSITIONS = new ArrayList<>();
    /**
     * Starts in the past so the first frame with a level passes the interval check and scans at
     * once; for example, now = 0 gives 0 - (-200) = 200, which is at least 20.
     */
    private static long lastScanTick = -200L;
    private static final int SCAN_INTERVAL_TICKS = 20;
    /**
     * Horizontal half-width of the scan box. The vertical half-height is a fixed 16 in
     * refreshActiveBlocks, clamped to the level's height limits.
     */
    private static final int SCAN_RADIUS = 28;

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // The event fires once for each render stage, so without this check the holograms would be
        // drawn several times per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        // Both the level and the player are dereferenced below, and either can be null, for
        // example before a world is loaded.
        if (mc.f_91073_ == null || mc.f_91074_ == null) {
            return;
        }
        long now = mc.f_91073_.m_46467_();
        // A full scan covers 57 x 33 x 57 = 107,217 block lookups, so it runs at most once every
        // 20 ticks, not every frame. A clock behind the last scan is another world (a save loaded
        // later in the same client session), so it rescans at once.
        if (now - lastScanTick >= SCAN_INTERVAL_TICKS || now < lastScanTick) {
            refreshActiveBlocks(mc.f_91073_, mc.f_91074_.m_20183_());
            lastScanTick = now;
        }
        // With no compass found, the render-state changes and the per-block loop are skipped.
        if (ACTIVE_COMPASS_POSITIONS.isEmpty()) {
            return;
        }
        PoseStack pose = event.getPoseStack();
        // Depth testing with depth writes lets terrain in front of the hologram hide it.
        RenderSystem.enableDepthTest();
        RenderSystem.depthMask(true);
        // The pose stack is relative to the camera, so each block position has the camera position
        // subtracted before translation.
        double camX = event.getCamera().m_90583_().f_82479_;
        double camY = event.getCamera().m_90583_().f_82480_;
        double camZ = event.getCamera().m_90583_().f_82481_;
        // The fractional frame value added to the tick count keeps the spin smooth between ticks;
        // t * 0.8 % 360 turns 0.8 degrees per tick, which is one full turn every 450 ticks.
        float t = mc.f_91073_.m_46467_() + mc.m_91296_();
        for (BlockPos pos : ACTIVE_COMPASS_POSITIONS) {
            double bx = pos.m_123341_() + 0.5 - camX;
            // Centres the model in X and Z and places it 1.55 above the block's base corner, which
            // is above the block's top face.
            double by = pos.m_123342_() + 1.55 - camY;
            double bz = pos.m_123343_() + 0.5 - camZ;
            // The push/pop pair keeps each block's translation and rotation from carrying over to
            // the next block.
            pose.m_85836_();
            pose.m_85837_(bx, by, bz);
            pose.m_252781_(Axis.f_252436_.m_252977_(t * 0.8f % 360.0f));
            renderSystemModel(pose, t, mc.f_91073_);
            pose.m_85849_();
        }
    }

    private static void refreshActiveBlocks(Level level, BlockPos center) {
        ACTIVE_COMPASS_POSITIONS.clear();
        int minX = center.m_123341_() - SCAN_RADIUS;
        int maxX = center.m_123341_() + SCAN_RADIUS;
        // The Y range is clamped to the level's limits, so near the bottom or top of the world
        // fewer layers are scanned.
        int minY = Math.max(level.m_141937_(), center.m_123342_() - 16);
        int maxY = Math.min(level.m_151558_(), center.m_123342_() + 16);
        int minZ = center.m_123343_() - SCAN_RADIUS;
        int maxZ = center.m_123343_() + SCAN_RADIUS;
        for (int x = minX; x <= maxX; ++x) {
            for (int y = minY; y <= maxY; ++y) {
                for (int z = minZ; z <= maxZ; ++z) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = level.m_8055_(pos);
                    // powered compass with free space above it
                    if (!state.m_60713_(OuterMinesModBlocks.MINERS_COMPASS.get()) || level.m_277086_(pos) <= 0 || !level.m_8055_(pos.m_7494_()).m_60795_()) continue;
                    ACTIVE_COMPASS_POSITIONS.add(pos.m_7949_());
                }
            }
        }
    }

    private static void renderSystemModel(PoseStack pose, float t, Level level) {
        // Sampled with the player's position, not the block's, so every compass shows the same
        // orbit state in a frame.
        OrbitEngine.Snapshot orbit = OrbitEngine.sample(level, Minecraft.m_91087_().f_91074_.m_20182_(), level.m_46467_());
        drawGlowQuad(pose, 0.0f, 0.0f, 0.0f, 0.18f, 1.0f, 0.85f, 0.35f, 0.75f);
        // The body sits opposite the sun angle; for example, sunOrbitDeg 30 gives 210 degrees, so
        // ex = cos(210) * 0.52 ≈ -0.45 and ez = sin(210) * 0.52 ≈ -0.26.
        float earthAngle = (float)(orbit.sunOrbitDeg + 180.0);
        float earthRadius = 0.52f;
        float ex = (float)Math.cos(Math.toRadians(earthAngle)) * earthRadius;
        float ez = (float)Math.sin(Math.toRadians(earthAngle)) * earthRadius;
        drawRing(pose, earthRadius, 0.02f, 0.35f, 0.8f, 0.95f, 0.22f);
        float earthBodyRadius = 0.12f;
        drawGlowQuad(pose, ex, 0.01f, ez, earthBodyRadius, 0.25f, 0.7f, 1.0f, 0.9f);
        // A nested push keeps the belt rotation on the small ring around the body only, and leaves
        // it off the markers drawn afterwards.
        pose.m_85836_();
        pose.m_252880_(ex, 0.0f, ez);
        pose.m_252781_(Axis.f_252436_.m_252977_((float)orbit.beltOrbitDeg));
        drawRing(pose, 0.2f, 0.022f, 0.65f, 0.85f, 1.0f, 0.32f);
        pose.m_85849_();
        // A map radius of 0.12 * 0.9 = 0.108 keeps the markers inside the body's glow.
        drawEntityMarkers(pose, level, orbit, ex, ez, earthBodyRadius * 0.9f);
    }

    private static void drawEntityMarkers(PoseStack pose, Level level, OrbitEngine.Snapshot orbit, float earthMapX, float earthMapZ, float mapRadius) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) {
            return;
        }
        double px = mc.f_91074_.m_20185_();
        double pz = mc.f_91074_.m_20189_();
        drawMapMarker(pose, px, pz, earthMapX, earthMapZ, mapRadius, 0.02f, 0.85f, 1.0f, 0.85f, 1.0f);
        // Uses the vehicle the player rides if it is a SpaceshipEntity, otherwise the first one in
        // the player's box grown by 4096; if neither exists, no ship marker is drawn.
        SpaceshipEntity ship = mc.f_91074_.m_20202_() instanceof SpaceshipEntity ? (SpaceshipEntity)mc.f_91074_.m_20202_() : level.m_45976_(SpaceshipEntity.class, mc.f_91074_.m_20191_().m_82400_(4096.0)).stream().findFirst().orElse(null);
        if (ship != null) {
            drawMapMarker(pose, ship.m_20185_(), ship.m_20189_(), earthMapX, earthMapZ, mapRadius, 0.024f, 0.35f, 0.85f, 1.0f, 1.0f);
        }
        // When no BlackholeEntity is in range, a fallback dot is placed by the sampled orbit angle
        // at radius 0.72 instead of on the map.
        BlackholeEntity blackHole = level.m_45976_(BlackholeEntity.class, mc.f_91074_.m_20191_().m_82400_(4096.0)).stream().findFirst().orElse(null);
        if (blackHole != null) {
            drawMapMarker(pose, blackHole.m_20185_(), blackHole.m_20189_(), earthMapX, earthMapZ, mapRadius, 0.026f, 1.0f, 0.2f, 0.2f, 1.0f);
        } else {
            float bhAngle = (float)orbit.blackHoleOrbitDeg;
            float bhRadius = 0.72f;
            float bx = (float)Math.cos(Math.toRadians(bhAngle)) * bhRadius;
            float bz = (float)Math.sin(Math.toRadians(bhAngle)) * bhRadius;
            drawGlowQuad(pose, bx, 0.016f, bz, 0.022f, 1.0f, 0.18f, 0.18f, 0.95f);
        }
    }

    private static void drawMapMarker(PoseStack pose, double worldX, double worldZ, float earthMapX, float earthMapZ, float mapRadius, float size, float r, float g, float b, float a) {
        double worldMinX = OuterMinesConfig.WORLD_MIN_X;
        double worldMaxX = OuterMinesConfig.WORLD_MAX_X;
        double worldMinZ = OuterMinesConfig.WORLD_MIN_Z;
        double worldMaxZ = OuterMinesConfig.WORLD_MAX_Z;
        // Math.max(1.0, ...) keeps the divisor positive when the configured bounds are equal or
        // reversed; for example, with bounds -1000..1000, worldX 500 gives nx = 1500 / 2000 =
        // 0.75.
        double nx = (worldX - worldMinX) / Math.max(1.0, worldMaxX - worldMinX);
        double nz = (worldZ - worldMinZ) / Math.max(1.0, worldMaxZ - worldMinZ);
        // wrap into [0, 1)
        nx -= Math.floor(nx);
        nz -= Math.floor(nz);
        // Maps [0, 1) onto [-mapRadius, mapRadius) around the body; for example, nx 0.75 with
        // mapRadius 0.108 gives localX = 0.25 * 0.216 = 0.054.
        float localX = (float)((nx - 0.5) * mapRadius * 2.0);
        float localZ = (float)((nz - 0.5) * mapRadius * 2.0);
        float lenSq = localX * localX + localZ * localZ;
        float maxSq = mapRadius * mapRadius;
        // Square corners fall outside the circle and are pulled back onto its rim; for example,
        // local (0.1, 0.1) has length ≈ 0.141 > 0.108 and is scaled by ≈ 0.764.
        if (lenSq > maxSq && lenSq > 1.0E-4f) {
            float s = mapRadius / (float)Math.sqrt(lenSq);
            localX *= s;
            localZ *= s;
        }
        float x = earthMapX + localX;
        float z = earthMapZ + localZ;
        // Y 0.032 is above the body quad's 0.01, so markers are drawn over the body.
        drawGlowQuad(pose, x, 0.032f, z, size, r, g, b, a);
    }

    private static void drawRing(PoseStack pose, float radius, float thickness, float r, float g, float b, float a) {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Culling is off so the flat quads stay visible from both sides as the model spins.
        RenderSystem.disableCull();
        RenderSystem.setShader(GameRenderer::m_172811_);
        Tesselator tes = Tesselator.m_85913_();
        BufferBuilder buf = tes.m_85915_();
        buf.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        // 48 segments give 7.5 degrees per quad; each quad spans radius ± thickness, and the inner
        // edge's alpha is 65% of the outer's.
        int segments = 48;
        for (int i = 0; i < segments; ++i) {
            double a0 = Math.PI * 2 * i / segments;
            double a1 = Math.PI * 2 * (i + 1) / segments;
            float c0 = (float)Math.cos(a0);
            float s0 = (float)Math.sin(a0);
            float c1 = (float)Math.cos(a1);
            float s1 = (float)Math.sin(a1);
            float rIn = radius - thickness;
            float rOut = radius + thickness;
            buf.m_252986_(pose.m_85850_().m_252922_(), c0 * rOut, 0.0f, s0 * rOut).m_85950_(r, g, b, a).m_5752_();
            buf.m_252986_(pose.m_85850_().m_252922_(), c1 * rOut, 0.0f, s1 * rOut).m_85950_(r, g, b, a).m_5752_();
            buf.m_252986_(pose.m_85850_().m_252922_(), c1 * rIn, 0.0f, s1 * rIn).m_85950_(r, g, b, a * 0.65f).m_5752_();
            buf.m_252986_(pose.m_85850_().m_252922_(), c0 * rIn, 0.0f, s0 * rIn).m_85950_(r, g, b, a * 0.65f).m_5752_();
        }
        // Submits the batch; the cull and blend settings are restored afterwards so later world
        // rendering is not left translucent or unculled.
        tes.m_85914_();
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
    }

    private static void drawGlowQuad(PoseStack pose, float x, float y, float z, float size, float r, float g, float b, float a) {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableCull();
        RenderSystem.setShader(GameRenderer::m_172811_);
        Tesselator tes = Tesselator.m_85913_();
        BufferBuilder buf = tes.m_85915_();
        buf.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        float s = size;
        // The first quad stands in the XY plane and the second lies flat in the XZ plane at 90%
        // alpha, so the glow shows from the side and from above.
        buf.m_252986_(pose.m_85850_().m_252922_(), x - s, y - s, z).m_85950_(r, g, b, a).m_5752_();
        buf.m_252986_(pose.m_85850_().m_252922_(), x + s, y - s, z).m_85950_(r, g, b, a).m_5752_();
        buf.m_252986_(pose.m_85850_().m_252922_(), x + s, y + s, z).m_85950_(r, g, b, a).m_5752_();
        buf.m_252986_(pose.m_85850_().m_252922_(), x - s, y + s, z).m_85950_(r, g, b, a).m_5752_();
        buf.m_252986_(pose.m_85850_().m_252922_(), x - s, y, z - s).m_85950_(r, g, b, a * 0.9f).m_5752_();
        buf.m_252986_(pose.m_85850_().m_252922_(), x + s, y, z - s).m_85950_(r, g, b, a * 0.9f).m_5752_();
        buf.m_252986_(pose.m_85850_().m_252922_(), x + s, y, z + s).m_85950_(r, g, b, a * 0.9f).m_5752_();
        buf.m_252986_(pose.m_85850_().m_252922_(), x - s, y, z + s).m_85950_(r, g, b, a * 0.9f).m_5752_();
        tes.m_85914_();
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
    }
}
