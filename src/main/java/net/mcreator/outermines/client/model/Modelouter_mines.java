/*
 * Defines a static entity model shaped as a ring of sixteen flat panels. They are built under one
 * root part, whose pose offsets and tilts the whole ring, and four child parts, each rotated about
 * x to fill the gaps between the root's panels. The constructor looks up only the root by name,
 * and rendering the root draws its children with it.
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

public class Modelouter_mines<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("outer_mines", "outer_mines"), "main");
	private final ModelPart hexadecagon;
	public Modelouter_mines(ModelPart root) {
		this.hexadecagon = root.m_171324_("hexadecagon");
	}
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// Root panels are 5 wide, 59.6737 long and zero thick. They sit at z = -142 and 158 and at
		// y = 142 and -158, which is 150 either side of the point y = -8, z = 8, the same point
		// the children pivot on.
		PartDefinition hexadecagon = partdefinition.m_171599_("hexadecagon", CubeListBuilder.m_171558_().m_171514_(55, 0).m_171488_(-10.5F, -37.8369F, -142.0F, 5.0F, 59.6737F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(60, 0).m_171488_(-10.5F, -37.8369F, 158.0F, 5.0F, 59.6737F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-10.5F, 142.0F, -21.8369F, 5.0F, 0.0F, 59.6737F, new CubeDeformation(0.0F))
		.m_171514_(-5, 0).m_171488_(-10.5F, -158.0F, -21.8369F, 5.0F, 0.0F, 59.6737F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.0F, 13.0F, 0.0F, 0.0F, 0.2182F, -1.8762F));
		// Children pivot at (-8, -8, 8) with panels at ±150. Rotations of ±0.3927 rad (22.5°) and
		// ±0.7854 rad (45°) place the 4 + 4 + 4 + 2 + 2 panels every 22.5° around x. The length
		// 59.6737 equals 2 × 150 × tan(11.25°), the side of a sixteen-sided polygon 150 from its
		// centre.
		hexadecagon.m_171599_("hexadecagon_r1", CubeListBuilder.m_171558_().m_171514_(-5, 0).m_171488_(-2.5F, -150.0F, -29.8369F, 5.0F, 0.0F, 59.6737F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-2.5F, 150.0F, -29.8369F, 5.0F, 0.0F, 59.6737F, new CubeDeformation(0.0F))
		.m_171514_(60, 0).m_171488_(-2.5F, -29.8369F, 150.0F, 5.0F, 59.6737F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(56, 0).m_171488_(-2.5F, -29.8369F, -150.0F, 5.0F, 59.6737F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.0F, -8.0F, 8.0F, -0.3927F, 0.0F, 0.0F));
		// The x span is -8 ± 2.5 = -10.5 to -5.5, the same as the root panels, so all sixteen
		// panels share one band.
		hexadecagon.m_171599_("hexadecagon_r2", CubeListBuilder.m_171558_().m_171514_(-4, 0).m_171488_(-2.5F, -150.0F, -29.8369F, 5.0F, 0.0F, 59.6737F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-2.5F, 150.0F, -29.8369F, 5.0F, 0.0F, 59.6737F, new CubeDeformation(0.0F))
		.m_171514_(60, 0).m_171488_(-2.5F, -29.8369F, 150.0F, 5.0F, 59.6737F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(55, 0).m_171488_(-2.5F, -29.8369F, -150.0F, 5.0F, 59.6737F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.0F, -8.0F, 8.0F, 0.3927F, 0.0F, 0.0F));
		hexadecagon.m_171599_("hexadecagon_r3", CubeListBuilder.m_171558_().m_171514_(59, 0).m_171488_(-2.5F, -29.8369F, 150.0F, 5.0F, 59.6737F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(55, 0).m_171488_(-2.5F, -29.8369F, -150.0F, 5.0F, 59.6737F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.0F, -8.0F, 8.0F, -0.7854F, 0.0F, 0.0F));
		hexadecagon.m_171599_("hexadecagon_r4", CubeListBuilder.m_171558_().m_171514_(60, 0).m_171488_(-2.5F, -29.8369F, 150.0F, 5.0F, 59.6737F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(55, 0).m_171488_(-2.5F, -29.8369F, -150.0F, 5.0F, 59.6737F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.0F, -8.0F, 8.0F, 0.7854F, 0.0F, 0.0F));
		// UVs are read against a 512 x 512 texture.
		return LayerDefinition.m_171565_(meshdefinition, 512, 512);
	}
	/**
	 * Empty, so the ring keeps its built pose.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		hexadecagon.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
