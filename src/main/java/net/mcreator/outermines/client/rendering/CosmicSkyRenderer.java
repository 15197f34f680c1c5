/*
 * Draws the custom sky for the overworld, the space level and the outer_mines:miners_dimensiom
 * level after the vanilla sky stage. onRenderLevelStage samples one OrbitEngine snapshot per frame
 * and hands it to per-dimension draw helpers, which place the sun, black hole, Earth and asteroid
 * belt from that snapshot's directions and angles. Each helper sets its own RenderSystem state and
 * resets it to depth test on, depth writes on, cull on and blend off, so the draws can be called
 * in any order. The static rememberedEarthSize carries Earth's drawn size across frames and
 * dimension changes, and its smoothing depends on being updated once per frame before Earth is
 * drawn.
 */
package net.mcreator.outermines.client.rendering;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import net.mcreator.outermines.client.TelescopeScopeClientHandler;
import net.mcreator.outermines.client.rendering.gltf.GltfSkyModel;
import net.mcreator.outermines.network.OuterMinesModVariables;
import net.mcreator.outermines.world.OrbitEngine;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "outer_mines", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CosmicSkyRenderer {
    /**
     * Keys compared with == against the current level's key in onRenderLevelStage, so each must
     * match the registered dimension id exactly or its branch never runs.
     */
    private static final ResourceKey<Level> SPACE = ResourceKey.m_135785_(Registries.f_256858_,
            ResourceLocation.parse("outer_mines:space"));
    private static final ResourceKey<Level> OUTER_MINES = ResourceKey.m_135785_(Registries.f_256858_,
            ResourceLocation.parse("outer_mines:miners_dimensiom"));
    private static final ResourceLocation EARTH_TEXTURE =
            ResourceLocation.parse("outer_mines:textures/environment/round_earth.png");
    private static final ResourceLocation BELT_TEXTURE =
            ResourceLocation.parse("outer_mines:textures/environment/outer_mines_belt.png");
    private static final ResourceLocation SPACE_BACKGROUND =
            ResourceLocation.parse("outer_mines:textures/environment/space.png");
    private static final ResourceLocation SUN_TEXTURE =
            ResourceLocation.parse("outer_mines:textures/environment/orbit_sun.png");
    private static final ResourceLocation BLACKHOLE_TEXTURE =
            ResourceLocation.parse("outer_mines:textures/environment/orbit_blackhole.png");
    private static final ResourceLocation EARTH_GLTF =
            ResourceLocation.parse("outer_mines:models/sky/round_earth.gltf");
    private static final ResourceLocation OUTER_MINES_RING_GLTF =
            ResourceLocation.parse("outer_mines:models/sky/outer_mines_ring.gltf");
    private static final ResourceLocation SUN_GLTF =
            ResourceLocation.parse("outer_mines:models/sky/sun.gltf");
    /**
     * Distances and sizes below are in pose-space units around the camera; the sun sits 112 units
     * out along the sampled sun direction.
     */
    private static final float SUN_DISTANCE = 112f;
    private static final float SUN_SIZE = 180f;
    private static final float SUN_GLTF_SCALE = 22.0F;
    private static final float SUN_CORONA_SCALE_A = 1.28F;
    private static final float SUN_CORONA_SCALE_B = 1.58F;
    private static final boolean SUN_CORONA_ENABLED = false;
    private static final float BLACKHOLE_SIZE = 20f;
    private static final float BLACKHOLE_GLOW_SIZE = 42f;
    private static final float EARTH_DISTANCE = 430f;
    private static final float EARTH_SIZE = 145f;
    private static final float EARTH_GLTF_SCALE = 1.4F;
    private static final float OUTER_MINES_RING_GLTF_SCALE = 1.65F;
    /**
     * Radius shared by the backdrop and tint spheres; Earth positions below reach -720, well past
     * this radius, which works only because depth testing is off for those draws.
     */
    private static final float SKY_SPHERE_RADIUS = 420f;
    /**
     * Mutable across frames; starts at EARTH_SIZE * 2.35 = 340.75, the upper clamp bound in
     * updateRememberedEarthSizeFromOrbit, so Earth shrinks toward its target on first entry to
     * space.
     */
    private static float rememberedEarthSize = 340.75f;
    /**
     * Lower bound for the remembered size; the outer-mines and overworld views scale it by 0.75
     * and 0.90 for their own floors.
     */
    private static final float MIN_EARTH_SIZE = 49.3f;
    /**
     * Overworld fade runs between these two heights; below 96 the fade is 0, above 196 it is 1.
     */
    private static final double OVERWORLD_SPACE_FADE_START_Y = 96.0D;
    private static final double OVERWORLD_SPACE_FADE_END_Y = 196.0D;
    private static final double SPACE_TO_OUTER_MINES_BLEND_START_Y = 276.0D;
    private static final double SPACE_TO_OUTER_MINES_BLEND_END_Y = 342.0D;
    /**
     * Outer Mines heights between which Earth's alpha eases from 1.0 down to 0.72.
     */
    private static final double OUTER_MINES_TO_SPACE_BLEND_START_Y = 8.0D;
    private static final double OUTER_MINES_TO_SPACE_BLEND_END_Y = 82.0D;

    /**
     * Runs for every stage of the event, so the first check drops all but AFTER_SKY; without it
     * the sky would be drawn several times per frame.
     */
    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SKY) return;
        Minecraft minecraft = Minecraft.m_91087_();
        // Both the level and the player are read below, so nothing is drawn during loading or
        // after leaving a world.
        if (minecraft.f_91073_ == null || minecraft.f_91074_ == null) return;
        ResourceKey<Level> dim = minecraft.f_91073_.m_46472_();
        PoseStack poseStack = event.getPoseStack();
        // Float animation clock built from the level's m_46467_() plus m_91296_(); it is scaled by
        // 0.05 before being passed to the glTF models.
        float age = minecraft.f_91073_.m_46467_() + minecraft.m_91296_();
        // Sampled once and shared by every draw this frame, so sun, Earth and belt positions stay
        // mutually consistent.
        OrbitEngine.Snapshot orbit =
                OrbitEngine.sample(minecraft.f_91073_, minecraft.f_91074_.m_20182_(), minecraft.f_91073_.m_46467_());
        if (dim == Level.f_46428_) {
            // Player feet height drives the fade; e.g. at y 146 the smoothstep gives 0.5.
            float fade = computeOverworldSpaceFade(minecraft.f_91074_.m_20186_());
            // An active telescope scope forces the sun fully opaque regardless of height.
            float scopeAlpha = TelescopeScopeClientHandler.isScopeActive() ? 1.0F : 0.0F;
            // Floors the sun's alpha at 0.16 so it stays faintly visible at ground level where
            // fade is 0.
            float celestialAlpha = Math.max(scopeAlpha, Math.max(0.16F, fade));
            // Depth testing is off for every sky draw here, so later draws cover earlier ones. The
            // tint and backdrop therefore go first, and the sun and black hole over them. The
            // threshold 0.18 is passed near y 123, where t is about 0.27.
            if (fade > 0.18F) {
                renderSkyTint(poseStack, 0.07F, 0.12F, 0.20F, fade * 0.46F);
                renderSpaceBackground(poseStack, fade);
                // Earth alpha starts only above fade 0.12; at fade 1 it is (1 - 0.12) * 0.62 =
                // 0.5456, then renderEarthBelowOverworld multiplies it by 0.90 to about 0.49.
                renderEarthBelowOverworld(poseStack, age, Math.max(0.0F, (fade - 0.12F) * 0.62F), orbit);
            }
            renderSun(poseStack, age, orbit, celestialAlpha, true);
            // Black hole stays at least 0.88 opaque in the overworld, whatever the height.
            renderOrbitBlackHoleOverworld(poseStack, orbit, Math.max(0.88F, celestialAlpha));
        } else if (dim == SPACE) {
            // Must run before renderEarthInSpace so this frame's Earth uses the freshly smoothed
            // size.
            updateRememberedEarthSizeFromOrbit(orbit);
            // Belt fades out as the snapshot's space-to-outer-mines blend rises; at blend 0.5 the
            // belt draws at alpha 0.5.
            float beltAlpha = 1.0F - orbit.spaceOuterMinesBlend;
            renderSpaceBackground(poseStack, 1.0F);
            // Below 0.03 (blend above 0.97) the belt is skipped entirely rather than drawn almost
            // invisibly.
            if (beltAlpha > 0.03F) {
                renderAsteroidBeltModel(poseStack, age, beltAlpha, 1.7F, orbit);
            }
            renderEarthInSpace(poseStack, age, 1.0F, orbit);
            renderSun(poseStack, age, orbit, 1.0F, false);
        } else if (dim == OUTER_MINES) {
            updateRememberedEarthSizeFromOrbit(orbit);
            renderSpaceBackground(poseStack, 1.0F);
            // At y 8 or below the alpha is 1.0, at y 82 or above 0.72; at y 45 the blend is 0.5
            // and the alpha 0.86.
            float earthAlpha = 0.72F + 0.28F * computeOuterMinesToSpaceBlend(minecraft.f_91074_.m_20186_());
            renderEarthInOuterMinesView(poseStack, age, earthAlpha, orbit);
            renderSun(poseStack, age, orbit, 1.0F, false);
        }
    }

    /**
     * Smoothstep from 0 to 1 over the overworld fade band, flat outside it, so the sky does not
     * pop at either height.
     */
    private static float computeOverworldSpaceFade(double y) {
        if (y <= OVERWORLD_SPACE_FADE_START_Y) return 0.0F;
        if (y >= OVERWORLD_SPACE_FADE_END_Y) return 1.0F;
        double t = (y - OVERWORLD_SPACE_FADE_START_Y) / (OVERWORLD_SPACE_FADE_END_Y - OVERWORLD_SPACE_FADE_START_Y);
        // t * t * (3 - 2t) has zero slope at both ends; t = 0.5 yields exactly 0.5.
        return (float) (t * t * (3.0D - 2.0D * t));
    }

    /**
     * Textured sphere of 24 by 24 quads (576 quads) at SKY_SPHERE_RADIUS, drawn with the given
     * alpha as the shader color.
     */
    private static void renderSpaceBackground(PoseStack poseStack, float alpha) {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableCull();
        // Depth is off and writes are off so the backdrop neither hides nor is hidden by the later
        // sky draws; the order of calls decides what covers what.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderTexture(0, SPACE_BACKGROUND);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, alpha);
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder buffer = tesselator.m_85915_();
        // Vertex format chosen here must carry position and UV, matching the m_7421_ calls on each
        // vertex below.
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        int segments = 24;
        for (int i = 0; i < segments; ++i) {
            // Latitude runs from -pi/2 to pi/2 in 24 bands and maps to the z axis through sin, so
            // v = 0 sits at z = -420 and v = 1 at z = +420.
            double lat0 = Math.PI * (-0.5D + (double) i / segments);
            double lat1 = Math.PI * (-0.5D + (double) (i + 1) / segments);
            double z0 = Math.sin(lat0);
            double zr0 = Math.cos(lat0);
            double z1 = Math.sin(lat1);
            double zr1 = Math.cos(lat1);
            for (int j = 0; j < segments; ++j) {
                double lng0 = 2.0D * Math.PI * j / segments;
                double lng1 = 2.0D * Math.PI * (j + 1) / segments;
                double x0 = Math.cos(lng0);
                double y0 = Math.sin(lng0);
                double x1 = Math.cos(lng1);
                double y1 = Math.sin(lng1);
                // u follows longitude once around the sphere and v follows latitude, so the
                // texture wraps the sphere exactly once.
                float u0 = (float) j / segments;
                float u1 = (float) (j + 1) / segments;
                float v0 = (float) i / segments;
                float v1 = (float) (i + 1) / segments;
                buffer.m_252986_(poseStack.m_85850_().m_252922_(), (float) (x0 * zr0 * SKY_SPHERE_RADIUS),
                        (float) (y0 * zr0 * SKY_SPHERE_RADIUS), (float) (z0 * SKY_SPHERE_RADIUS)).m_7421_(u0, v0)
                        .m_5752_();
                buffer.m_252986_(poseStack.m_85850_().m_252922_(), (float) (x1 * zr0 * SKY_SPHERE_RADIUS),
                        (float) (y1 * zr0 * SKY_SPHERE_RADIUS), (float) (z0 * SKY_SPHERE_RADIUS)).m_7421_(u1, v0)
                        .m_5752_();
                buffer.m_252986_(poseStack.m_85850_().m_252922_(), (float) (x1 * zr1 * SKY_SPHERE_RADIUS),
                        (float) (y1 * zr1 * SKY_SPHERE_RADIUS), (float) (z1 * SKY_SPHERE_RADIUS)).m_7421_(u1, v1)
                        .m_5752_();
                buffer.m_252986_(poseStack.m_85850_().m_252922_(), (float) (x0 * zr1 * SKY_SPHERE_RADIUS),
                        (float) (y0 * zr1 * SKY_SPHERE_RADIUS), (float) (z1 * SKY_SPHERE_RADIUS)).m_7421_(u0, v1)
                        .m_5752_();
            }
        }
        tesselator.m_85914_();
        // Restores depth and cull to enabled unconditionally rather than to what they were before
        // the call.
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        RenderSystem.enableCull();
        // Shader color is reset to opaque white so the alpha set above does not leak into later
        // draws.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.disableBlend();
    }

    /**
     * With forceUpperHemisphere the sun is pushed above the horizon; space views pass false and
     * use the raw orbit direction.
     */
    private static void renderSun(PoseStack poseStack, float age, OrbitEngine.Snapshot orbit, float alpha,
            boolean forceUpperHemisphere) {
        float dirX = (float) orbit.sunDirection.f_82479_;
        float dirY = (float) orbit.sunDirection.f_82480_;
        float dirZ = (float) orbit.sunDirection.f_82481_;
        // Only the overworld call sets this, so the sun there never dips below a 0.24 vertical
        // component before renormalising.
        if (forceUpperHemisphere) {
            // Example: direction (1, 0, 0) becomes (1, 0.24, 0), length about 1.028, normalised to
            // about (0.972, 0.233, 0), placing the sun near (108.9, 26.1, 0).
            dirY = Math.max(0.24F, Math.abs(dirY));
            float len = Mth.m_14116_(dirX * dirX + dirY * dirY + dirZ * dirZ);
            if (len > 0.0001F) {
                dirX /= len;
                dirY /= len;
                dirZ /= len;
            }
        }
        // Scaled by 112 after normalisation, so the sun keeps a fixed distance whatever the
        // vertical clamp did.
        float x = dirX * SUN_DISTANCE;
        float y = dirY * SUN_DISTANCE;
        float z = dirZ * SUN_DISTANCE;
        // Every transform until the matching m_85849_ at the end applies only to the sun and
        // corona.
        poseStack.m_85836_();
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();
        poseStack.m_252880_(x, y, z);

        GltfSkyModel sunModel = GltfSkyModel.getOrLoad(SUN_GLTF);
        // Falls back to a flat textured quad of half-size 180 when the glTF has no geometry.
        if (sunModel.hasGeometry()) {
            orientToCamera(poseStack);
            poseStack.m_252781_(Axis.f_252403_.m_252977_((float) orbit.sunOrbitDeg));
            poseStack.m_85841_(SUN_GLTF_SCALE, SUN_GLTF_SCALE, SUN_GLTF_SCALE);
            // Emissive strength grows with sunlight; sunlight 0 gives 0.12 and sunlight 1 gives
            // 0.22.
            float emissiveBoost = 0.12F + 0.10F * orbit.sunlight;
            sunModel.render(poseStack, alpha, emissiveBoost, 0.0F, age * 0.05F);
        } else {
            orientToCamera(poseStack);
            renderTexturedQuad(poseStack, SUN_SIZE, SUN_TEXTURE, alpha);
        }
        renderSunCorona(poseStack, age, alpha, orbit.sunlight);
        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        poseStack.m_85849_();
    }

    private static void renderSunCorona(PoseStack poseStack, float age, float alpha, float sunlight) {
    }

    /**
     * Overworld-only black hole: a small quad that drifts around a fixed point as
     * blackHoleOrbitDeg changes.
     */
    private static void renderOrbitBlackHoleOverworld(PoseStack poseStack, OrbitEngine.Snapshot orbit, float alpha) {
        double driftA = Math.sin(Math.toRadians(orbit.blackHoleOrbitDeg));
        double driftB = Math.cos(Math.toRadians(orbit.blackHoleOrbitDeg * 0.73D));
        // x swings between 5 and 17, and z between -12 and -4 on a cosine at 0.73 of the angle, so
        // the drift path does not close each orbit.
        float x = (float) (11.0D + driftA * 6.0D);
        float y = 310.80002F;
        float z = (float) (-8.0D + driftB * 4.0D);
        poseStack.m_85836_();
        poseStack.m_252880_(x, y, z);
        orientToCamera(poseStack);
        poseStack.m_252781_(Axis.f_252403_.m_252977_((float) orbit.blackHoleOrbitDeg * 0.18F));
        // Core alpha is floored at 0.62 so the quad never fades below that.
        float coreAlpha = Math.max(0.62F, alpha);
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        // Half-size is 20 * 0.58 = 11.6 units.
        renderTexturedQuad(poseStack, BLACKHOLE_SIZE * 0.58F, BLACKHOLE_TEXTURE, coreAlpha);
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        poseStack.m_85849_();
    }

    /**
     * Flat-colored sphere of 20 by 20 quads; the color and alpha are written into each vertex, not
     * into the shader color, so no shader-color reset is needed afterward.
     */
    private static void renderSkyTint(PoseStack poseStack, float r, float g, float b, float alpha) {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableCull();
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.setShader(GameRenderer::m_172811_);
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder buffer = tesselator.m_85915_();
        // This format must include a per-vertex color because each vertex below calls m_85950_
        // with r, g, b and alpha.
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        int segments = 20;
        for (int i = 0; i < segments; ++i) {
            double lat0 = Math.PI * (-0.5D + (double) i / segments);
            double lat1 = Math.PI * (-0.5D + (double) (i + 1) / segments);
            double z0 = Math.sin(lat0);
            double zr0 = Math.cos(lat0);
            double z1 = Math.sin(lat1);
            double zr1 = Math.cos(lat1);
            for (int j = 0; j < segments; ++j) {
                double lng0 = 2.0D * Math.PI * j / segments;
                double lng1 = 2.0D * Math.PI * (j + 1) / segments;
                double x0 = Math.cos(lng0);
                double y0 = Math.sin(lng0);
                double x1 = Math.cos(lng1);
                double y1 = Math.sin(lng1);
                buffer.m_252986_(poseStack.m_85850_().m_252922_(), (float) (x0 * zr0 * SKY_SPHERE_RADIUS),
                        (float) (y0 * zr0 * SKY_SPHERE_RADIUS), (float) (z0 * SKY_SPHERE_RADIUS)).m_85950_(r, g, b, alpha)
                        .m_5752_();
                buffer.m_252986_(poseStack.m_85850_().m_252922_(), (float) (x1 * zr0 * SKY_SPHERE_RADIUS),
                        (float) (y1 * zr0 * SKY_SPHERE_RADIUS), (float) (z0 * SKY_SPHERE_RADIUS)).m_85950_(r, g, b, alpha)
                        .m_5752_();
                buffer.m_252986_(poseStack.m_85850_().m_252922_(), (float) (x1 * zr1 * SKY_SPHERE_RADIUS),
                        (float) (y1 * zr1 * SKY_SPHERE_RADIUS), (float) (z1 * SKY_SPHERE_RADIUS)).m_85950_(r, g, b, alpha)
                        .m_5752_();
                buffer.m_252986_(poseStack.m_85850_().m_252922_(), (float) (x0 * zr1 * SKY_SPHERE_RADIUS),
                        (float) (y0 * zr1 * SKY_SPHERE_RADIUS), (float) (z1 * SKY_SPHERE_RADIUS)).m_85950_(r, g, b, alpha)
                        .m_5752_();
            }
        }
        tesselator.m_85914_();
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
    }

    /**
     * Places Earth below the viewer in the space level, lower and smaller the higher the player's
     * virtual altitude.
     */
    private static void renderEarthInSpace(PoseStack poseStack, float age, float alpha, OrbitEngine.Snapshot orbit) {
        float x = (float) orbit.earthCenter.f_82479_;
        // Altitude is taken as a fraction of atmosphere height plus the space-to-outer-mines
        // distance; max(1.0) stops a zero or negative sum from dividing by zero.
        float altitudeT = Mth.m_14036_((float) (orbit.playerVirtualAltitude / Math.max(1.0D,
                orbit.atmosphereHeightBlocks + orbit.spaceToOuterMinesDistanceBlocks)), 0.0F, 1.0F);
        // altitudeT 0 puts Earth at y -260, 0.5 at -490, and 1 at -720.
        float y = -260.0F - altitudeT * 460.0F;
        float z = (float) orbit.earthCenter.f_82481_;
        poseStack.m_85836_();
        poseStack.m_252880_(x, y, z);
        orientTowardOrigin(poseStack, x, y, z);
        poseStack.m_252781_(Axis.f_252403_.m_252977_((float) orbit.earthSpinDeg));
        // Size depends on rememberedEarthSize, so it follows the smoothed value rather than
        // jumping when the synced scale changes.
        float localSize = rememberedEarthSize * Mth.m_14179_(altitudeT, 1.26F, 0.54F);
        renderEarthModel(poseStack, localSize, alpha, age);
        poseStack.m_85849_();
    }

    /**
     * Same placement idea as in space but for the outer-mines level, with a deeper start and a
     * longer altitude range.
     */
    private static void renderEarthInOuterMinesView(PoseStack poseStack, float age, float alpha,
            OrbitEngine.Snapshot orbit) {
        float x = (float) orbit.earthCenter.f_82479_;
        float altitudeT = Mth.m_14036_((float) (orbit.playerVirtualAltitude / Math.max(1.0D,
                orbit.atmosphereHeightBlocks + orbit.spaceToOuterMinesDistanceBlocks + 220.0D)), 0.0F, 1.0F);
        // altitudeT 0 puts Earth at y -340 and 1 at y -640.
        float y = -340.0F - altitudeT * 300.0F;
        float z = (float) orbit.earthCenter.f_82481_;
        poseStack.m_85836_();
        poseStack.m_252880_(x, y, z);
        orientTowardOrigin(poseStack, x, y, z);
        poseStack.m_252781_(Axis.f_252403_.m_252977_((float) orbit.earthSpinDeg));
        // Floor of MIN_EARTH_SIZE * 0.75 = 36.975 keeps Earth visible even when the remembered
        // size is small.
        float carriedSize = Math.max(MIN_EARTH_SIZE * 0.75F, rememberedEarthSize * Mth.m_14179_(altitudeT, 0.92F, 0.50F));
        renderEarthModel(poseStack, carriedSize, alpha, age);
        poseStack.m_85849_();
    }

    /**
     * Moves rememberedEarthSize 10 percent of the way toward EARTH_SIZE times the scale each call,
     * so it is frame-rate dependent.
     */
    private static void updateRememberedEarthSizeFromOrbit(OrbitEngine.Snapshot orbit) {
        float authoritativeScale = -1.0F;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ != null) {
            // A positive synced world variable takes precedence over the snapshot's scale; zero or
            // negative means not set.
            float syncedScale = OuterMinesModVariables.MapVariables.get(mc.f_91073_).orbitEarthVisualScale;
            if (syncedScale > 0.0F) {
                authoritativeScale = syncedScale;
            }
        }
        // With no usable synced scale, the snapshot scale is used only in the overworld; elsewhere
        // the remembered size is left unchanged.
        if (authoritativeScale <= 0.0F) {
            if (mc.f_91073_ == null || mc.f_91073_.m_46472_() != Level.f_46428_) {
                return;
            }
            authoritativeScale = orbit.earthTextureScale;
        }
        // Target is 145 times the scale; scale 1 gives 145.
        float target = EARTH_SIZE * authoritativeScale;
        // Example: from 340.75 with target 145, one call gives 340.75 + (145 - 340.75) * 0.10 =
        // 321.175; the bounds passed are 49.3 and 340.75.
        rememberedEarthSize = Mth.m_14036_(rememberedEarthSize + (target - rememberedEarthSize) * 0.10F, MIN_EARTH_SIZE,
                EARTH_SIZE * 2.35F);
    }

    private static float computeSpaceToOuterMinesBlend(double y) {
        if (y <= SPACE_TO_OUTER_MINES_BLEND_START_Y) return 0.0F;
        if (y >= SPACE_TO_OUTER_MINES_BLEND_END_Y) return 1.0F;
        double t = (y - SPACE_TO_OUTER_MINES_BLEND_START_Y)
                / (SPACE_TO_OUTER_MINES_BLEND_END_Y - SPACE_TO_OUTER_MINES_BLEND_START_Y);
        return (float) (t * t * (3.0D - 2.0D * t));
    }

    private static float computeOuterMinesToSpaceBlend(double y) {
        // 1 near the bottom of Outer Mines, easing down to 0 at the blend end height.
        if (y <= OUTER_MINES_TO_SPACE_BLEND_START_Y) return 1.0F;
        if (y >= OUTER_MINES_TO_SPACE_BLEND_END_Y) return 0.0F;
        double t = (y - OUTER_MINES_TO_SPACE_BLEND_START_Y)
                / (OUTER_MINES_TO_SPACE_BLEND_END_Y - OUTER_MINES_TO_SPACE_BLEND_START_Y);
        double smooth = t * t * (3.0D - 2.0D * t);
        return (float) (1.0D - smooth);
    }

    /**
     * Overworld Earth hangs straight below the origin and drops from y -262 to -380 as altitudeT
     * goes from 0 to 1.
     */
    private static void renderEarthBelowOverworld(PoseStack poseStack, float age, float alpha, OrbitEngine.Snapshot orbit) {
        float x = 0.0F;
        // Here altitude is measured against the atmosphere height alone, so altitudeT reaches 1
        // sooner than in the space views.
        float altitudeT = Mth.m_14036_((float) (orbit.playerVirtualAltitude / Math.max(1.0D, orbit.atmosphereHeightBlocks)), 0.0F, 1.0F);
        float y = -262.0F - altitudeT * 118.0F;
        float z = 0.0F;
        poseStack.m_85836_();
        poseStack.m_252880_(x, y, z);
        orientTowardOrigin(poseStack, x, y, z);
        poseStack.m_252781_(Axis.f_252403_.m_252977_((float) orbit.earthSpinDeg));
        // Result is bounded by MIN_EARTH_SIZE * 0.90 = 44.37 and EARTH_SIZE * 1.55 = 224.75.
        float localSize = Mth.m_14036_(EARTH_SIZE * Mth.m_14179_(altitudeT, 0.92F, 0.70F), MIN_EARTH_SIZE * 0.90F, EARTH_SIZE * 1.55F);
        // Extra 0.90 factor keeps the overworld Earth dimmer than the alpha the caller computed.
        renderEarthModel(poseStack, localSize, alpha * 0.90F, age);
        poseStack.m_85849_();
    }

    /**
     * Places the ring model at the snapshot's belt centre, rotated by beltOrbitDeg and scaled
     * uniformly.
     */
    private static void renderAsteroidBeltModel(PoseStack poseStack, float age, float alpha, float scale,
            OrbitEngine.Snapshot orbit) {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        // Alpha goes both to the shader color and to the model's render call.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, alpha);
        poseStack.m_85836_();
        poseStack.m_85837_(orbit.beltCenter.f_82479_, orbit.beltCenter.f_82480_, orbit.beltCenter.f_82481_);
        poseStack.m_252781_(Axis.f_252436_.m_252977_((float) orbit.beltOrbitDeg));
        // From the space caller the scale is 1.65 * 1.7 = 2.805 on each axis.
        poseStack.m_85841_(OUTER_MINES_RING_GLTF_SCALE * scale, OUTER_MINES_RING_GLTF_SCALE * scale,
                OUTER_MINES_RING_GLTF_SCALE * scale);
        GltfSkyModel ringModel = GltfSkyModel.getOrLoad(OUTER_MINES_RING_GLTF);
        // With no geometry nothing is drawn, but the state resets below still run.
        if (ringModel.hasGeometry()) {
            ringModel.render(poseStack, alpha);
        }
        poseStack.m_85849_();
        RenderSystem.enableDepthTest();
        RenderSystem.depthMask(true);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.disableBlend();
    }

    /**
     * sizeAnchor is a glTF scale factor (multiplied by 1.4) on the model path but a quad half-size
     * on the fallback path.
     */
    private static void renderEarthModel(PoseStack poseStack, float sizeAnchor, float alpha, float age) {
        GltfSkyModel earthModel = GltfSkyModel.getOrLoad(EARTH_GLTF);
        if (earthModel.hasGeometry()) {
            // Example: sizeAnchor 145 gives a uniform scale of 203.
            float scale = sizeAnchor * EARTH_GLTF_SCALE;
            poseStack.m_85841_(scale, scale, scale);
            earthModel.render(poseStack, alpha, 0.12F, 0.24F, age * 0.05F);
        } else {
            // Quad spans twice sizeAnchor edge to edge, since its argument is a half-size.
            renderTexturedQuad(poseStack, sizeAnchor, EARTH_TEXTURE, alpha);
        }
    }

    /**
     * Rotates the pose using the offset (x, y, z) the caller has just translated by, with yaw from
     * x and z and pitch from y.
     */
    private static void orientTowardOrigin(PoseStack poseStack, float x, float y, float z) {
        // atan2(x, z) is 0 for any point on the positive z axis and also when x and z are both 0.
        float yaw = (float) Math.atan2(x, z);
        float horizontal = (float) Math.sqrt(x * x + z * z);
        // For Earth at (0, -262, 0) the horizontal distance is 0, so the pitch is atan2(262, 0) =
        // pi/2.
        float pitch = (float) Math.atan2(-y, horizontal);
        poseStack.m_252781_(Axis.f_252436_.m_252961_(yaw));
        poseStack.m_252781_(Axis.f_252529_.m_252961_(pitch));
    }

    /**
     * Applies the rotation from m_109153_() when it is available, so flat quads and the sun model
     * follow it.
     */
    private static void orientToCamera(PoseStack poseStack) {
        Minecraft mc = Minecraft.m_91087_();
        // If either lookup is null the pose is left unrotated and the draw still happens.
        if (mc.f_91063_ != null && mc.f_91063_.m_109153_() != null) {
            poseStack.m_252781_(mc.f_91063_.m_109153_().m_253121_());
        }
    }

    private static void renderTexturedSphere(PoseStack poseStack, float radius, int segments,
                                             ResourceLocation texture, float alpha) {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableCull();
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderTexture(0, texture);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, alpha);
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder buffer = tesselator.m_85915_();
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        for (int i = 0; i < segments; ++i) {
            double lat0 = Math.PI * (-0.5D + (double) i / segments);
            double lat1 = Math.PI * (-0.5D + (double) (i + 1) / segments);
            double z0 = Math.sin(lat0);
            double zr0 = Math.cos(lat0);
            double z1 = Math.sin(lat1);
            double zr1 = Math.cos(lat1);
            for (int j = 0; j < segments; ++j) {
                double lng0 = 2.0D * Math.PI * j / segments;
                double lng1 = 2.0D * Math.PI * (j + 1) / segments;
                double x0 = Math.cos(lng0);
                double y0 = Math.sin(lng0);
                double x1 = Math.cos(lng1);
                double y1 = Math.sin(lng1);
                float u0 = (float) j / segments;
                float u1 = (float) (j + 1) / segments;
                float v0 = (float) i / segments;
                float v1 = (float) (i + 1) / segments;
                buffer.m_252986_(poseStack.m_85850_().m_252922_(), (float) (x0 * zr0 * radius),
                                (float) (y0 * zr0 * radius), (float) (z0 * radius)).m_7421_(u0, v0)
                        .m_5752_();
                buffer.m_252986_(poseStack.m_85850_().m_252922_(), (float) (x1 * zr0 * radius),
                                (float) (y1 * zr0 * radius), (float) (z0 * radius)).m_7421_(u1, v0)
                        .m_5752_();
                buffer.m_252986_(poseStack.m_85850_().m_252922_(), (float) (x1 * zr1 * radius),
                                (float) (y1 * zr1 * radius), (float) (z1 * radius)).m_7421_(u1, v1)
                        .m_5752_();
                buffer.m_252986_(poseStack.m_85850_().m_252922_(), (float) (x0 * zr1 * radius),
                                (float) (y0 * zr1 * radius), (float) (z1 * radius)).m_7421_(u0, v1)
                        .m_5752_();
            }
        }
        tesselator.m_85914_();
        RenderSystem.enableCull();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.disableBlend();
    }

    /**
     * Draws one square of side 2 * halfSize in the z = 0 plane of the current pose, with depth off
     * so it covers earlier sky draws.
     */
    private static void renderTexturedQuad(PoseStack poseStack, float halfSize, ResourceLocation texture,
                                           float alpha) {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableCull();
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderTexture(0, texture);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, alpha);
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder buffer = tesselator.m_85915_();
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        // u runs 0 at +x to 1 at -x, so the texture is mirrored horizontally relative to the x
        // axis.
        buffer.m_252986_(poseStack.m_85850_().m_252922_(), halfSize, halfSize, 0.0F).m_7421_(0.0F, 0.0F).m_5752_();
        buffer.m_252986_(poseStack.m_85850_().m_252922_(), -halfSize, halfSize, 0.0F).m_7421_(1.0F, 0.0F).m_5752_();
        buffer.m_252986_(poseStack.m_85850_().m_252922_(), -halfSize, -halfSize, 0.0F).m_7421_(1.0F, 1.0F).m_5752_();
        buffer.m_252986_(poseStack.m_85850_().m_252922_(), halfSize, -halfSize, 0.0F).m_7421_(0.0F, 1.0F).m_5752_();
        tesselator.m_85914_();
        // Like the sphere helpers, it restores depth and cull to enabled unconditionally, which
        // renderSun and renderEarthModel callers rely on.
        RenderSystem.enableCull();
        RenderSystem.enableDepthTest();
        RenderSystem.depthMask(true);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.disableBlend();
    }

    private static void renderTexturedQuadAdditive(PoseStack poseStack, float halfSize, ResourceLocation texture,
                                                   float r, float g, float b, float alpha) {
        RenderSystem.enableBlend();
        RenderSystem.blendFunc(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE);
        RenderSystem.disableCull();
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderTexture(0, texture);
        RenderSystem.setShaderColor(r, g, b, alpha);
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder buffer = tesselator.m_85915_();
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        buffer.m_252986_(poseStack.m_85850_().m_252922_(), halfSize, halfSize, 0.0F).m_7421_(0.0F, 0.0F).m_5752_();
        buffer.m_252986_(poseStack.m_85850_().m_252922_(), -halfSize, halfSize, 0.0F).m_7421_(1.0F, 0.0F).m_5752_();
        buffer.m_252986_(poseStack.m_85850_().m_252922_(), -halfSize, -halfSize, 0.0F).m_7421_(1.0F, 1.0F).m_5752_();
        buffer.m_252986_(poseStack.m_85850_().m_252922_(), halfSize, -halfSize, 0.0F).m_7421_(0.0F, 1.0F).m_5752_();
        tesselator.m_85914_();
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableCull();
        RenderSystem.enableDepthTest();
        RenderSystem.depthMask(true);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.disableBlend();
    }
}
