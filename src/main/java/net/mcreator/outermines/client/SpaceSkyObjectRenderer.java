/*
 * Holds a dimension key, two sky texture locations and a full-bright constant, plus a helper that
 * writes one textured square lying flat at height 0 of the current pose. The helper emits eight
 * vertices into the caller's consumer: the four corners with an upward normal, then the same
 * corners in reverse order with a downward normal. Every vertex is white, shares one alpha taken
 * from lightLevel, and maps the texture's full 0 to 1 UV range onto the square.
 */
package net.mcreator.outermines.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Sky object resources and quad rendering for the space dimension
 * (round Earth and asteroid belt textures).
 */
@Mod.EventBusSubscriber(modid = "outer_mines", value = Dist.CLIENT)
public class SpaceSkyObjectRenderer {

    private static final ResourceKey<Level> SPACE_DIM = ResourceKey.m_135785_(Registries.f_256858_, ResourceLocation.parse("outer_mines:space"));
    private static final ResourceLocation EARTH_TEXTURE = ResourceLocation.parse("outer_mines:textures/environment/round_earth.png");
    private static final ResourceLocation BELT_TEXTURE = ResourceLocation.parse("outer_mines:textures/environment/outer_mines_belt.png");

    private static final int FULL_BRIGHT = 0xF000F0;

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {}

    /**
     * Renders a double-sided horizontal quad at full brightness, using lightLevel as vertex alpha.
     */
    private static void renderHorizontalQuad(PoseStack pose, VertexConsumer vc, float size, float lightLevel) {
        // mat transforms each corner position and norm transforms each normal, so whatever
        // translation, rotation and scale the caller pushed onto pose before the call decides
        // where the square appears and how big it is.
        Matrix4f mat = pose.m_85850_().m_252922_();
        Matrix3f norm = pose.m_85850_().m_252943_();

        // lightLevel is expected in [0, 1] and is not clamped. Example: 0.5 gives alpha (int)127.5
        // = 127; values above 1 overflow the 0 to 255 range.
        // Top face
        vc.m_252986_(mat, -size, 0, -size).m_6122_(255, 255, 255, (int)(255 * lightLevel)).m_7421_(0, 0)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(FULL_BRIGHT).m_252939_(norm, 0, 1, 0).m_5752_();
        // Corners run (-s,-s), (s,-s), (s,s), (-s,s) with UVs (0,0), (1,0), (1,1), (0,1), so one
        // copy of the texture covers a square 2*size wide centred on the pose origin; size 20
        // gives a 40 by 40 square.
        vc.m_252986_(mat, size, 0, -size).m_6122_(255, 255, 255, (int)(255 * lightLevel)).m_7421_(1, 0)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(FULL_BRIGHT).m_252939_(norm, 0, 1, 0).m_5752_();
        vc.m_252986_(mat, size, 0, size).m_6122_(255, 255, 255, (int)(255 * lightLevel)).m_7421_(1, 1)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(FULL_BRIGHT).m_252939_(norm, 0, 1, 0).m_5752_();
        vc.m_252986_(mat, -size, 0, size).m_6122_(255, 255, 255, (int)(255 * lightLevel)).m_7421_(0, 1)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(FULL_BRIGHT).m_252939_(norm, 0, 1, 0).m_5752_();

        // Bottom face
        vc.m_252986_(mat, -size, 0, size).m_6122_(255, 255, 255, (int)(255 * lightLevel)).m_7421_(0, 1)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(FULL_BRIGHT).m_252939_(norm, 0, -1, 0).m_5752_();
        // The bottom face lists the same corners in the opposite winding with normal -Y, so the
        // square still shows from below when back faces are culled; each corner keeps its UV, so
        // the texture appears mirrored from underneath.
        vc.m_252986_(mat, size, 0, size).m_6122_(255, 255, 255, (int)(255 * lightLevel)).m_7421_(1, 1)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(FULL_BRIGHT).m_252939_(norm, 0, -1, 0).m_5752_();
        vc.m_252986_(mat, size, 0, -size).m_6122_(255, 255, 255, (int)(255 * lightLevel)).m_7421_(1, 0)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(FULL_BRIGHT).m_252939_(norm, 0, -1, 0).m_5752_();
        vc.m_252986_(mat, -size, 0, -size).m_6122_(255, 255, 255, (int)(255 * lightLevel)).m_7421_(0, 0)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(FULL_BRIGHT).m_252939_(norm, 0, -1, 0).m_5752_();
    }
}
