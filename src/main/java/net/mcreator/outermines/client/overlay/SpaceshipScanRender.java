/*
 * Draws an expanding sonar-like pulse around the ship the player rides in first person while the
 * ship scan pulse counter is positive. The shared tick count sets the radius, so the rings widen
 * as the counter runs down. Five horizontal rings are drawn at the ship's height, and 24 rays
 * slant upward and outward from below the ship. All lines go into one LINES batch that is flushed
 * at the end.
 */
package net.mcreator.outermines.client.overlay;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.outermines.entity.SpaceshipEntity;
import net.mcreator.outermines.init.OuterMinesModKeyMappings;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "outer_mines", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SpaceshipScanRender {
	@SubscribeEvent
	public static void onRenderLevel(RenderLevelStageEvent event) {
		if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES)
			return;
		Minecraft mc = Minecraft.getInstance();
		if (mc.player == null)
			return;
		if (!mc.options.getCameraType().isFirstPerson())
			return;
		if (OuterMinesModKeyMappings.ClientEvents.scanPulseTicks <= 0)
			return;
		// Check if player is in spaceship
		Entity vehicle = mc.player.getVehicle();
		if (!(vehicle instanceof SpaceshipEntity))
			return;
		// t falls from 1 toward 0 as the 40-tick pulse runs out, so the radius grows from 4 to
		// nearly 30. At 20 ticks, t is 0.5 and the radius is 4 + 0.5 × 26 = 17.
		float t = OuterMinesModKeyMappings.ClientEvents.scanPulseTicks / 40f;
		double baseRadius = 4.0;
		double radius = baseRadius + (1.0 - t) * 26.0;
		Vec3 cam = mc.gameRenderer.getMainCamera().getPosition();
		// The ring centre is the ship's position relative to the camera, raised 0.6 blocks so the
		// rings sit above its base.
		double cx = vehicle.getX() - cam.x;
		double cy = vehicle.getY() - cam.y + 0.6;
		double cz = vehicle.getZ() - cam.z;
		PoseStack poseStack = event.getPoseStack();
		PoseStack.Pose pose = poseStack.last();
		MultiBufferSource.BufferSource buffer = mc.renderBuffers().bufferSource();
		VertexConsumer consumer = buffer.getBuffer(RenderType.LINES);
		int segments = 72;
		float alpha = 0.8f;
		float r = 0.35f, g = 0.78f, b = 1.0f;
		// There are five concentric rings spaced 2.8 blocks apart. Each ring is a 72-chord
		// polygon, so every chord spans 5 degrees.
		for (int ring = 0; ring < 5; ring++) {
			double rr = radius + ring * 2.8;
			for (int i = 0; i < segments; i++) {
				double a0 = 2 * Math.PI * i / segments;
				double a1 = 2 * Math.PI * (i + 1) / segments;
				double x0 = cx + Math.cos(a0) * rr, z0 = cz + Math.sin(a0) * rr;
				double x1 = cx + Math.cos(a1) * rr, z1 = cz + Math.sin(a1) * rr;
				// LINES reads the normal as the line's direction, so each chord gets its own.
				float nx = (float) (x1 - x0), nz = (float) (z1 - z0), len = (float) Math.sqrt(nx * nx + nz * nz);
				consumer.vertex(pose.pose(), (float) x0, (float) cy, (float) z0).color(r, g, b, alpha).normal(pose.normal(), nx / len, 0f, nz / len)
						.endVertex();
				consumer.vertex(pose.pose(), (float) x1, (float) cy, (float) z1).color(r, g, b, alpha).normal(pose.normal(), nx / len, 0f, nz / len)
						.endVertex();
			}
		}
		// Rays rising outward from below the ship
		for (int i = 0; i < 24; i++) {
			double ang = 2 * Math.PI * i / 24.0;
			double dx = Math.cos(ang) * (radius + 8.0);
			double dz = Math.sin(ang) * (radius + 8.0);
			// Each ray climbs 5.2 blocks (from 2.4 below to 2.8 above the ring plane) while
			// reaching radius + 8 outward. rayLen normalises that vector so it can serve as the
			// line-direction normal.
			float rayLen = (float) Math.sqrt(dx * dx + 5.2 * 5.2 + dz * dz);
			// The inner end uses alpha 0.5 and the outer end uses 0.8, so each ray brightens as it
			// moves outward.
			consumer.vertex(pose.pose(), (float) cx, (float) (cy - 2.4), (float) cz).color(r, g, b, 0.5f)
					.normal(pose.normal(), (float) dx / rayLen, 5.2f / rayLen, (float) dz / rayLen).endVertex();
			consumer.vertex(pose.pose(), (float) (cx + dx), (float) (cy + 2.8), (float) (cz + dz)).color(r, g, b, alpha)
					.normal(pose.normal(), (float) dx / rayLen, 5.2f / rayLen, (float) dz / rayLen).endVertex();
		}
		// Flushing the LINES batch here draws rings and rays immediately rather than leaving them
		// pending in the shared buffer source.
		buffer.endBatch(RenderType.LINES);
	}
}
