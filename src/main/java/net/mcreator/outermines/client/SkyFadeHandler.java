package net.mcreator.outermines.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Altitude-based sky fade helpers: the sky fades between Y=220 and Y=350,
 * and star visibility rises from Y=240.
 */
@Mod.EventBusSubscriber(modid = "outer_mines", value = Dist.CLIENT)
public class SkyFadeHandler {

    /**
     * Both fade factors are 0 below their start height, so the sky and stars are unchanged near
     * the ground.
     */
    private static final double SKY_FADE_START_Y = 220.0; // Start fading at Y=220
    private static final double SKY_FADE_END_Y = 350.0;   // Complete transition by Y=350
    /**
     * Must stay below SKY_FADE_END_Y, or the star progress divisor becomes zero or negative.
     */
    private static final double STAR_VISIBILITY_START_Y = 240.0; // Stars start appearing around Y=240

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {}

    /**
     * Calculates the sky fade factor based on player's Y position.
     * Uses smoothstep easing for a natural transition feel.
     */
    private static double calculateSkyFadeFactor(double playerY) {
        // Continuous at both ends: at Y=220 progress is 0 and at Y=350 it is 1. Example: Y=252.5
        // gives progress 0.25 and a factor of 0.0625 * 2.5 = 0.15625.
        if (playerY < SKY_FADE_START_Y) {
            return 0.0; // No fade below 220
        }

        if (playerY > SKY_FADE_END_Y) {
            return 1.0; // Complete fade above 350
        }

        // Smooth transition between 220-350
        double progress = (playerY - SKY_FADE_START_Y) / (SKY_FADE_END_Y - SKY_FADE_START_Y);

        // Smoothstep easing: f(x) = x² (3 - 2x)
        return progress * progress * (3.0 - 2.0 * progress);
    }

    /**
     * Calculates star visibility.
     * Stars become more visible as the player goes higher.
     */
    private static double calculateStarVisibility(double playerY) {
        // There is no upper early return, so the Math.min cap stops the value passing 1. Example:
        // Y=295 gives progress 0.5 and returns 0.25; Y=460 gives 4 and is capped to 1.
        if (playerY < STAR_VISIBILITY_START_Y) {
            return 0.0; // No stars below Y=240
        }

        // Stars fade in from 240 to 350
        double progress = (playerY - STAR_VISIBILITY_START_Y) / (SKY_FADE_END_Y - STAR_VISIBILITY_START_Y);

        // Use quadratic easing for star appearance
        return Math.min(1.0, progress * progress);
    }

    /**
     * Renders the fade overlay effect using simple fill rendering.
     */
    private static void renderFadeOverlay(PoseStack poseStack, double skyFadeFactor, double starVisibility) {
        poseStack.m_85836_();

        // Enable blending for transparency effect
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // Disable depth testing for overlay
        RenderSystem.disableDepthTest();

        // The overlay gets progressively darker based on altitude
        float alpha = (float) skyFadeFactor;
        // Only the alpha byte is set and RGB stays 0. Example: a factor of 0.5 gives 127, which is
        // 0x7F000000; a factor of 1.0 sets the sign bit.
        int color = (int)(alpha * 255) << 24; // Black with calculated alpha

        // Fill the entire window with the fade effect
        fill(poseStack, 0, 0, Minecraft.m_91087_().m_91268_().m_85441_(),
                Minecraft.m_91087_().m_91268_().m_85442_(), color);

        // Restore render state
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();

        poseStack.m_85849_();
    }

    /**
     * Applies the given ARGB color as the shader color; no geometry is drawn.
     */
    private static void fill(PoseStack poseStack, int x1, int y1, int x2, int y2, int color) {
        // Each channel is masked with & 255 after shifting, so a negative color from alpha 255
        // still reads back as 255, not a sign-extended value.
        RenderSystem.setShaderColor((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >> 24 & 255) / 255.0F);
    }
}
