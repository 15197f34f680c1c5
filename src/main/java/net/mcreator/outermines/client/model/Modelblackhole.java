/*
 * Defines a static entity model of stacked flat square sheets and a cube. The layout is built once
 * in createBodyLayer, and the constructor looks up parts by name, so each name there must match
 * one in the layout. Nothing moves the parts per frame, and rendering draws the four parts in
 * order with the caller's light and colour.
 */
package net.mcreator.outermines.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class Modelblackhole<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("outer_mines", "modelblackhole"), "main");
	public final ModelPart bone;
	public final ModelPart bone3;
	public final ModelPart bone2;
	public final ModelPart cube_outline;
	public Modelblackhole(ModelPart root) {
		this.bone = root.m_171324_("bone");
		this.bone3 = root.m_171324_("bone3");
		this.bone2 = root.m_171324_("bone2");
		this.cube_outline = root.m_171324_("cube_outline");
	}
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// Boxes with zero height are single textured sheets; this one is 56 x 56 at height 16 + 7
		// = 23.
		partdefinition.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-28.0F, 7.0F, -28.0F, 56.0F, 0.0F, 56.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 16.0F, 0.0F));
		// Two 20 x 20 sheets sit at 16.3 + 6.5 = 22.8 and 16.3 + 7 = 23.3, around the large sheet
		// at 23. The next part does the same with 32 x 32 sheets at 22.9 and 23.2.
		partdefinition.m_171599_("bone3", CubeListBuilder.m_171558_().m_171514_(0, 120).m_171488_(-10.0F, 6.5F, -10.0F, 20.0F, 0.0F, 20.0F, new CubeDeformation(0.0F))
		.m_171514_(-20, 120).m_171488_(-10.0F, 7.0F, -10.0F, 20.0F, 0.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 16.3F, 0.0F));
		partdefinition.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(0, 56).m_171488_(-16.0F, 6.7F, -16.0F, 32.0F, 0.0F, 32.0F, new CubeDeformation(0.0F))
		.m_171514_(-32, 56).m_171488_(-16.0F, 7.0F, -16.0F, 32.0F, 0.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 16.2F, 0.0F));
		// The second box has negative sizes, so it runs from 6.5 back to -6.5 (and 5.5 to -7.5 in
		// y). It encloses the 12-unit cube, which spans -7 to 5 in y, by half a unit on each side.
		partdefinition.m_171599_("cube_outline", CubeListBuilder.m_171558_().m_171514_(128, 56).m_171488_(-6.0F, -7.0F, -6.0F, 12.0F, 12.0F, 12.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(6.5F, 5.5F, 6.5F, -13.0F, -13.0F, -13.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		// UVs are read against a 256 x 256 texture.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}
	/**
	 * Empty, so every part keeps the pose set in the layout.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		bone.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		bone3.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		bone2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		cube_outline.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
