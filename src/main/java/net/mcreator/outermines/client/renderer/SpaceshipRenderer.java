/*
 * Renders the spaceship mob at a fixed 1.14 scale with a plain, unanimated model and a 1.45
 * shadow. After the standard body rotations it adds an extra roll, read in degrees from the
 * entity's persistent data.
 */
package net.mcreator.outermines.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.outermines.client.model.Modelspaceship;
import net.mcreator.outermines.entity.SpaceshipEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SpaceshipRenderer extends MobRenderer<SpaceshipEntity, Modelspaceship<SpaceshipEntity>> {
	public SpaceshipRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelspaceship<>(context.m_174023_(Modelspaceship.LAYER_LOCATION)), 1.45f);
	}

	@Override
	public ResourceLocation m_5478_(SpaceshipEntity entity) {
		return ResourceLocation.parse("outer_mines:textures/entities/ship.png");
	}

	@Override
	protected void m_7523_(SpaceshipEntity entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
		super.m_7523_(entity, poseStack, ageInTicks, rotationYaw, partialTicks);
		// The roll is stored under the ShipRollDeg key. A missing key reads as zero, so the check
		// below then skips the extra rotation.
		double roll = entity.getPersistentData().m_128459_("ShipRollDeg");
		// Angles within 0.01 degrees of zero are ignored, so a level ship gets no additional
		// matrix multiply.
		if (Math.abs(roll) > 0.01)
			poseStack.m_252781_(Axis.f_252403_.m_252977_((float) roll));
	}

	@Override
	protected void m_7546_(SpaceshipEntity entity, PoseStack poseStack, float partialTickTime) {
		float uniformScale = 1.14f;
		poseStack.m_85841_(uniformScale, uniformScale, uniformScale);
	}
}
