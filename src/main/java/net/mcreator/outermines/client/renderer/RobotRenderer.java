/*
 * Renders the robot mob scaled by the entity's own scale value, with an animated model that layers
 * three keyframe animations. The outer model's pose method first delegates to an inner
 * hierarchical model that shares the same root. That inner model resets all parts, applies a
 * flying animation driven by limb swing, and then applies two animations read from the entity's
 * second and third animation states. The base model's posing runs afterwards.
 */
package net.mcreator.outermines.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.outermines.client.model.Modelrobot;
import net.mcreator.outermines.client.model.animations.robotAnimation;
import net.mcreator.outermines.entity.RobotEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RobotRenderer extends MobRenderer<RobotEntity, Modelrobot<RobotEntity>> {
  public RobotRenderer(EntityRendererProvider.Context context) {
    super(context, new AnimatedModel(context.m_174023_(Modelrobot.LAYER_LOCATION)), 0.5f);
  }

  @Override
  protected void m_7546_(RobotEntity entity, PoseStack poseStack, float partialTicks) {
    // The entity's own value is used on all three axes, so the drawn size follows the entity
    // instead of a constant.
    poseStack.m_85841_(entity.m_6134_(), entity.m_6134_(), entity.m_6134_());
  }

  @Override
  public ResourceLocation m_5478_(RobotEntity entity) {
    return ResourceLocation.parse("outer_mines:textures/entities/robot.png");
  }

  private final static class AnimatedModel extends Modelrobot<RobotEntity> {
    private final ModelPart root;
    private final HierarchicalModel animator = new HierarchicalModel<RobotEntity>() {
      @Override
      public ModelPart m_142109_() {
        return root;
      }

      @Override
      public void m_6973_(RobotEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // Flying is driven by limb swing and its amount rather than by age, so its strength
        // follows movement. It runs before the two state animations, which are then applied over
        // it.
        this.m_267799_(robotAnimation.flying, limbSwing, limbSwingAmount, 1f, 1f);
        this.m_233385_(entity.animationState1, robotAnimation.panic, ageInTicks, 1f);
        this.m_233385_(entity.animationState2, robotAnimation.tamed, ageInTicks, 1f);
      }
    };

    public AnimatedModel(ModelPart root) {
      super(root);
      this.root = root;
    }

    @Override
    public void m_6973_(RobotEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
      // Order matters here: the animator writes the part poses first, then the base model's posing
      // runs and can change them.
      this.animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
      super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }
  }
}
