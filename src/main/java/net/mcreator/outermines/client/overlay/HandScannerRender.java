/*
 * Draws a short cyan beam in first person while the hand-scan pulse counter is positive and the
 * player holds the alien translator in either hand. It is drawn at the after-particles stage as a
 * fan of eight lines. Each line starts near the eye and meets a point 12 blocks along the look
 * direction. Brightness follows the shared pulse tick count.
 */
package net.mcreator.outermines.client.overlay;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.outermines.init.OuterMinesModItems;
import net.mcreator.outermines.init.OuterMinesModKeyMappings;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "outer_mines", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class HandScannerRender {
	@SubscribeEvent
	public static void onRenderLevel(RenderLevelStageEvent event) {
		if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES)
			return;
		Minecraft mc = Minecraft.getInstance();
		LocalPlayer player = mc.player;
		if (player == null)
			return;
		if (!mc.options.getCameraType().isFirstPerson())
			return;
		if (OuterMinesModKeyMappings.ClientEvents.handScanPulseTicks <= 0)
			return;
		ItemStack main = player.getMainHandItem();
		ItemStack off = player.getOffhandItem();
		boolean holdingTranslator = main.getItem() == OuterMinesModItems.ALIEN_TRANSLATOR.get()
				|| off.getItem() == OuterMinesModItems.ALIEN_TRANSLATOR.get();
		if (!holdingTranslator)
			return;
		Vec3 cam = mc.gameRenderer.getMainCamera().getPosition();
		Vec3 eye = player.getEyePosition(mc.getFrameTime());
		Vec3 look = player.getLookAngle();
		// Positions are made relative to the camera to match the level pose stack. The eye
		// position uses the frame's partial tick, so the beam stays on the eye between game ticks.
		double startX = eye.x - cam.x;
		double startY = eye.y - cam.y;
		double startZ = eye.z - cam.z;
		double range = 12.0;
		double endX = startX + look.x * range;
		double endY = startY + look.y * range;
		double endZ = startZ + look.z * range;
		// Alpha scales with the remaining pulse ticks. At 18 ticks it is 1.0, at 9 it is 0.625,
		// and it nears 0.25 as the count reaches zero.
		float alpha = 0.25f + (OuterMinesModKeyMappings.ClientEvents.handScanPulseTicks / 18f) * 0.75f;
		float r = 0.35f, g = 0.95f, b = 1.0f;
		PoseStack poseStack = event.getPoseStack();
		PoseStack.Pose pose = poseStack.last();
		MultiBufferSource.BufferSource buffer = mc.renderBuffers().bufferSource();
		VertexConsumer vc = buffer.getBuffer(RenderType.LINES);
		int steps = 8;
		// Fan of lines from points near the eye to the beam's end point
		for (int i = 0; i < steps; i++) {
			// t runs from 0 to 1 across the eight lines (i=7 gives 7/7). The start points
			// therefore spread from the eye to 2 blocks along the look direction.
			double t = (i / (double) (steps - 1));
			double sx = startX + look.x * (t * 2.0);
			double sy = startY + look.y * (t * 2.0);
			double sz = startZ + look.z * (t * 2.0);
			vc.vertex(pose.pose(), (float) sx, (float) sy, (float) sz).color(r, g, b, alpha * 0.6f).normal(pose.normal(), 0f, 1f, 0f)
					.endVertex();
			vc.vertex(pose.pose(), (float) endX, (float) endY, (float) endZ).color(r, g, b, alpha).normal(pose.normal(), 0f, 1f, 0f).endVertex();
		}
		// Flushing the LINES batch here draws the fan now instead of leaving it pending in the
		// shared buffer source.
		buffer.endBatch(RenderType.LINES);
	}
}
