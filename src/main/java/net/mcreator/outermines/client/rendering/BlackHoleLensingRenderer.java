/*
 * Draws a pulsing, slowly spinning set of three translucent square rings around each black hole
 * near the player, once per frame after particles are rendered. The static event handler finds
 * black hole entities in a cube around the player and skips any farther than the maximum distance.
 * For each remaining one it pushes a camera-facing transform, emits three rings whose alpha
 * shrinks with distance, and pops the transform. All rings share one buffer of a single render
 * type, which is flushed once after the loop.
 */
package net.mcreator.outermines.client.rendering;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.outermines.entity.BlackholeEntity;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(modid = "outer_mines", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BlackHoleLensingRenderer {

    /**
     * This is both the search radius and the fade distance: a black hole at this distance or
     * beyond gets zero alpha and is skipped.
     */
    private static final double MAX_DISTANCE = 220.0D;

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // The event fires at several stages each frame, and drawing at only one of them keeps the
        // rings from being emitted more than once.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES)
            return;

        Minecraft mc = Minecraft.m_91087_();
        // Without a level or a player there is nothing to search around, so the handler returns
        // early.
        if (mc.f_91073_ == null || mc.f_91074_ == null)
            return;

        Camera camera = event.getCamera();
        Vec3 camPos = camera.m_90583_();
        PoseStack poseStack = event.getPoseStack();

        // A cube with sides twice the maximum distance, centred on the player. Its corners reach
        // farther than the maximum, which is why the loop rechecks the true distance.
        AABB search = new AABB(
                mc.f_91074_.m_20185_() - MAX_DISTANCE,
                mc.f_91074_.m_20186_() - MAX_DISTANCE,
                mc.f_91074_.m_20189_() - MAX_DISTANCE,
                mc.f_91074_.m_20185_() + MAX_DISTANCE,
                mc.f_91074_.m_20186_() + MAX_DISTANCE,
                mc.f_91074_.m_20189_() + MAX_DISTANCE
        );

        MultiBufferSource.BufferSource buffer = mc.m_91269_().m_110104_();
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110502_());

        // Game time plus the partial tick gives a time value that changes smoothly between ticks,
        // used for both the pulse and the spin.
        float t = mc.f_91073_.m_46467_() + mc.m_91296_();

        for (BlackholeEntity blackHole : mc.f_91073_.m_45976_(BlackholeEntity.class, search)) {
            double dist = blackHole.m_20270_(mc.f_91074_);
            if (dist > MAX_DISTANCE)
                continue;

            // A linear fade: proximity is 1 at 0 blocks, 0.5 at 110 and 0 at 220. The max keeps it
            // from going negative.
            float proximity = (float) Math.max(0.0D, 1.0D - (dist / MAX_DISTANCE));
            // The pulse swings between 0.7 and 1.0. Adding the entity id shifts the phase, so
            // several black holes do not pulse in step.
            float pulse = 0.85F + 0.15F * (float) Math.sin(t * 0.12F + blackHole.m_19879_());

            // At a pulse of 1.0 the radii are 7, 13 and 22; at 0.7 they are 6.25, 11.8 and 19.9.
            float inner = 4.5F + 2.5F * pulse;
            float mid = 9.0F + 4.0F * pulse;
            float outer = 15.0F + 7.0F * pulse;

            poseStack.m_85836_();
            // Positions here are relative to the camera, so the world position minus the camera
            // position gives the offset. The rings are centred one block above the entity's
            // position.
            poseStack.m_85837_(
                    blackHole.m_20185_() - camPos.f_82479_,
                    blackHole.m_20186_() + 1.0D - camPos.f_82480_,
                    blackHole.m_20189_() - camPos.f_82481_
            );
            // Face the camera, then spin the rings slowly around the view axis
            poseStack.m_252781_(camera.m_253121_());
            // The spin grows 0.35 degrees per tick, plus a per-entity offset of 11 degrees times
            // the id, wrapped into 0 to 360.
            poseStack.m_252781_(Axis.f_252403_.m_252977_((t * 0.35F + blackHole.m_19879_() * 11) % 360));

            // Larger rings are fainter and lighter: base alpha falls from 0.10 to 0.04. The r
            // value is also passed as green, so all three rings are blue-grey tints.
            drawRing(consumer, poseStack.m_85850_().m_252922_(), inner, 0.10F * proximity, 0.20F, 0.35F);
            drawRing(consumer, poseStack.m_85850_().m_252922_(), mid, 0.07F * proximity, 0.35F, 0.45F);
            drawRing(consumer, poseStack.m_85850_().m_252922_(), outer, 0.04F * proximity, 0.55F, 0.65F);

            // Popping after each entity keeps one black hole's translation and rotations from
            // carrying over to the next.
            poseStack.m_85849_();
        }

        // Ends the batch so the queued quads are drawn now rather than at a later flush.
        buffer.m_109912_(RenderType.m_110502_());
    }

    // Square ring of four quads; alpha fades from the inner edge to zero at the outer edge
    private static void drawRing(VertexConsumer vc, Matrix4f matrix, float radius, float alpha, float r, float b) {
        float halfOuter = radius;
        // The inner edge sits at three quarters of the radius, so a radius of 8 gives a band from
        // 6 to 8 on each side.
        float halfInner = radius * 0.75F;

        // The quads run bottom, right, top, then left. Each one joins two outer corners to two
        // inner corners, so together they cover the band without overlapping.
        addVertex(vc, matrix, -halfOuter, -halfOuter, 0.0F, r, r, b, 0.0F);
        addVertex(vc, matrix, halfOuter, -halfOuter, 0.0F, r, r, b, 0.0F);
        addVertex(vc, matrix, halfInner, -halfInner, 0.0F, r, r, b, alpha);
        addVertex(vc, matrix, -halfInner, -halfInner, 0.0F, r, r, b, alpha);

        addVertex(vc, matrix, halfInner, -halfInner, 0.0F, r, r, b, alpha);
        addVertex(vc, matrix, halfOuter, -halfOuter, 0.0F, r, r, b, 0.0F);
        addVertex(vc, matrix, halfOuter, halfOuter, 0.0F, r, r, b, 0.0F);
        addVertex(vc, matrix, halfInner, halfInner, 0.0F, r, r, b, alpha);

        addVertex(vc, matrix, -halfInner, halfInner, 0.0F, r, r, b, alpha);
        addVertex(vc, matrix, halfInner, halfInner, 0.0F, r, r, b, alpha);
        addVertex(vc, matrix, halfOuter, halfOuter, 0.0F, r, r, b, 0.0F);
        addVertex(vc, matrix, -halfOuter, halfOuter, 0.0F, r, r, b, 0.0F);

        addVertex(vc, matrix, -halfOuter, -halfOuter, 0.0F, r, r, b, 0.0F);
        addVertex(vc, matrix, -halfInner, -halfInner, 0.0F, r, r, b, alpha);
        addVertex(vc, matrix, -halfInner, halfInner, 0.0F, r, r, b, alpha);
        addVertex(vc, matrix, -halfOuter, halfOuter, 0.0F, r, r, b, 0.0F);
    }

    private static void addVertex(VertexConsumer vc, Matrix4f matrix, float x, float y, float z, float r, float g,
			float b, float a) {
        // The position is transformed by the given matrix, and only position and colour are
        // supplied before the vertex is ended.
        vc.m_252986_(matrix, x, y, z).m_85950_(r, g, b, a).m_5752_();
    }
}
