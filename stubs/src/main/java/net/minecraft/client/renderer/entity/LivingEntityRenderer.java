// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

/**
 * Draws a living entity with a model: turned by its body yaw (m_7523_), flipped into model space, scaled (m_7546_),
 * posed from the entity (walk cycle, age, head angles) and drawn into the buffer of its render type.
 */
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
	protected M f_115290_;

	protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.f_115290_ = model;
	}

	@Override
	public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
		poseStack.m_85836_();
		float bodyYaw = entity.f_20883_;
		float netHeadYaw = Mth.m_14177_(entity.f_20885_ - bodyYaw);
		float headPitch = entity.f_19860_ + (entity.m_146909_() - entity.f_19860_) * partialTick;
		float ageInTicks = entity.f_19797_ + partialTick;
		m_7523_(entity, poseStack, ageInTicks, bodyYaw, partialTick);
		poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
		m_7546_(entity, poseStack, partialTick);
		poseStack.m_252880_(0.0F, -1.501F, 0.0F);
		float limbSwing = 0.0F;
		float limbSwingAmount = 0.0F;
		if (!entity.m_20159_() && entity.m_6084_()) {
			limbSwingAmount = Math.min(entity.f_267362_.m_267731_(), 1.0F);
			limbSwing = entity.f_267362_.m_267756_();
		}
		f_115290_.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		f_115290_.m_7695_(poseStack, buffers.m_6299_(f_115290_.renderType(m_5478_(entity))), packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
		poseStack.m_85849_();
		super.m_7392_(entity, yaw, partialTick, poseStack, buffers, packedLight);
	}

	/** Turns the model to the body's yaw. */
	protected void m_7523_(T entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
		poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - rotationYaw));
	}

	/** Scales the model; the base keeps its size. */
	protected void m_7546_(T entity, PoseStack poseStack, float partialTicks) {
	}
}
