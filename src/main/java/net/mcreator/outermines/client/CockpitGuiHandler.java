package net.mcreator.outermines.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.outermines.entity.SpaceshipEntity;
import net.mcreator.outermines.init.OuterMinesModKeyMappings;
import net.mcreator.outermines.world.OrbitEngine;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client HUD for a player riding a SpaceshipEntity in first person. It draws a cockpit frame plus
 * altitude and speed text.
 */
@Mod.EventBusSubscriber(modid = "outer_mines", value = Dist.CLIENT)
public class CockpitGuiHandler {
    private static final ResourceLocation GUI_NORMAL = ResourceLocation.parse("outer_mines:textures/gui/gui_normal.png");
    private static final ResourceLocation GUI_SCANNING = ResourceLocation.parse("outer_mines:textures/gui/gui_scanning.png");
    private static final float COCKPIT_ALPHA = 0.7f;

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;

        if (player == null || mc.level == null) {
            return;
        }

        // Check if player is in a spaceship
        if (!(player.getVehicle() instanceof SpaceshipEntity)) {
            return;
        }

        // Only draw in first-person view
        if (!mc.options.getCameraType().isFirstPerson()) {
            return;
        }

        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();
        GuiGraphics guiGraphics = event.getGuiGraphics();

        // Choose GUI texture based on scan state
        ResourceLocation currentTexture = OuterMinesModKeyMappings.ClientEvents.scanPulseTicks > 0 ? GUI_SCANNING : GUI_NORMAL;

        // Calculate adaptive size based on screen resolution
        // Use the smaller dimension and maintain 1:1 aspect ratio
        int baseSize = Math.max(96, Math.min(160, Math.min(screenWidth, screenHeight) / 5));
        // The frame is square: a fifth of the smaller scaled screen side, clamped to 96..160. For
        // example, 960x540 gives 540/5 = 108. A 32x32 texture is stretched to that size.
        int textureWidth = baseSize;
        int textureHeight = baseSize;

        // Center the decoration
        int x = (screenWidth - textureWidth) / 2;
        int y = (screenHeight - textureHeight) / 2;

        // Enable blending for transparency
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Shader colour and blending are global render state. They are reset after the blit so
        // later GUI drawing is not left at 0.7 alpha.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, COCKPIT_ALPHA);

        // Draw the cockpit GUI texture
        guiGraphics.blit(currentTexture, x, y, textureWidth, textureHeight, 0.0f, 0.0f, 32, 32, 32, 32);

        // Reset shader color
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.disableBlend();

        // Render additional cockpit information
        renderCockpitInfo(guiGraphics, player, screenWidth, screenHeight);
    }

    private static void renderCockpitInfo(GuiGraphics guiGraphics, LocalPlayer player,
                                         int screenWidth, int screenHeight) {
        // Altitude is OrbitEngine's virtual altitude, not block Y, rounded to the nearest whole
        // number.
        OrbitEngine.Snapshot orbitSnapshot = OrbitEngine.sample(player.level(), player.position(), player.level().getGameTime());
        int altitude = (int)Math.round(orbitSnapshot.playerVirtualAltitude);
        String altText = String.format("ALT: %d m", altitude);
        guiGraphics.drawString(Minecraft.getInstance().font, altText, 10, 10, 0xFFFFFF);

        // Right side: Speed of the ship (the rider's own motion stays near 0)
        Vec3 shipMotion = player.getVehicle().getDeltaMovement();
        double speed = Math.sqrt(shipMotion.x * shipMotion.x + shipMotion.z * shipMotion.z);
        // Speed is horizontal only, because vertical motion is left out. It uses the ship's raw
        // per-tick delta movement.
        String speedText = String.format("SPD: %.1f", speed);
        // The speed text is placed at a fixed 80 pixels from the right edge, not aligned by its
        // text width.
        guiGraphics.drawString(Minecraft.getInstance().font, speedText, screenWidth - 80, 10, 0xFFFFFF);
    }
}
