/*
 * Renders the star dragon fish mob scaled up 3.2 times, with a 1.5 shadow and an animated model.
 * The outer model's pose method first delegates to an inner hierarchical model that shares the
 * same root part. That inner model resets all parts and applies a flying animation whose strength
 * comes from limb swing and its amount, not from an animation state. The base model's posing then
 * runs on top.
 */
package net.mcreator.outermines.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.outermines.client.model.Modelstardragon_fish;
import net.mcreator.outermines.client.model.animations.stardragon_fishAnimation;
import net.mcreator.outermines.entity.StardragonFishEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class StardragonFishRenderer extends MobRenderer<StardragonFishEntity, Modelstardragon_fish<StardragonFishEntity>> {
	public StardragonFishRenderer(EntityRendererProvider.Context context) {
		super(context, new AnimatedModel(context.m_174023_(Modelstardragon_fish.LAYER_LOCATION)), 1.5f);
	}

	@Override
	protected void m_7546_(StardragonFishEntity entity, PoseStack poseStack, float partialTicks) {
		// A constant 3.2 on every axis, applied to every fish regardless of its own state.
		poseStack.m_85841_(3.2f, 3.2f, 3.2f);
	}

	@Override
	public ResourceLocation m_5478_(StardragonFishEntity entity) {
		return ResourceLocation.parse("outer_mines:textures/entities/stardragon_fish.png");
	}

	private final static class AnimatedModel extends Modelstardragon_fish<StardragonFishEntity> {
		private final ModelPart root;
		/**
		 * This inner model exists only to use the hierarchical model's animation helpers on parts
		 * the outer model already owns. Its root is the outer model's root.
		 */
		private final HierarchicalModel animator = new HierarchicalModel<StardragonFishEntity>() {
			@Override
			public ModelPart m_142109_() {
				return root;
			}

			@Override
			public void m_6973_(StardragonFishEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
				// The pose follows movement through limb swing only. No time-based or state-driven
				// animation is applied to this mob.
				this.m_267799_(stardragon_fishAnimation.Flying, limbSwing, limbSwingAmount, 1f, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void m_6973_(StardragonFishEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			this.animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
