/*
 * Renders the black hole mob at a fixed tenfold scale with one texture, using a model subclass
 * that plays a looping keyframe animation. On each frame the outer model's pose method first hands
 * off to an inner hierarchical model that shares its root part. That inner model resets every part
 * and applies the loop, driven by the entity's first animation state. The base model's own posing
 * then runs on top.
 */
package net.mcreator.outermines.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.outermines.client.model.Modelblackhole;
import net.mcreator.outermines.client.model.animations.blackholeAnimation;
import net.mcreator.outermines.entity.BlackholeEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BlackholeRenderer extends MobRenderer<BlackholeEntity, Modelblackhole<BlackholeEntity>> {
  public BlackholeRenderer(EntityRendererProvider.Context context) {
    // The 0.5 is the shadow radius given to the mob renderer, and the model is baked from the
    // black hole model's layer location.
    super(context, new AnimatedModel(context.m_174023_(Modelblackhole.LAYER_LOCATION)), 0.5f);
  }

  @Override
  protected void m_7546_(BlackholeEntity entity, PoseStack poseStack, float partialTicks) {
    // A constant 10 on every axis, so every black hole draws at the same size whatever its entity
    // state.
    poseStack.m_85841_(10.0f, 10.0f, 10.0f);
  }

  @Override
  public ResourceLocation m_5478_(BlackholeEntity entity) {
    return ResourceLocation.parse("outer_mines:textures/entities/blackhole.png");
  }

  private final static class AnimatedModel extends Modelblackhole<BlackholeEntity> {
    private final ModelPart root;
    /**
     * This inner model exists only to reach the hierarchical model's animation helpers. It returns
     * this class's root, so the keyframes move the same parts the outer model draws.
     */
    private final HierarchicalModel animator = new HierarchicalModel<BlackholeEntity>() {
      @Override
      public ModelPart m_142109_() {
        return root;
      }

      @Override
      public void m_6973_(BlackholeEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Resetting every part first stops the previous frame's rotations and offsets from piling
        // up under the loop.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        this.m_233385_(entity.animationState0, blackholeAnimation.Loop, ageInTicks, 1f);
      }
    };

    public AnimatedModel(ModelPart root) {
      super(root);
      this.root = root;
    }

    @Override
    public void m_6973_(BlackholeEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
      this.animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
      super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }
  }
}
