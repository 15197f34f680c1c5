/*
 * Builds the robot's mesh once in createBodyLayer and wraps the baked root in an EntityModel. The
 * constructor keeps only the body part, and rendering draws that part, which carries every other
 * part as a descendant. The model sets no pose of its own.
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

/**
 * Small hovering robot: one root part, body, carrying the head (with its antenna), both arms and the thruster. The
 * part names are the ones robotAnimation's channels look up.
 */
public class Modelrobot<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("outer_mines", "modelrobot"), "main");
	public final ModelPart body;
	public Modelrobot(ModelPart root) {
		// This name must match the one createBodyLayer gives the root part.
		this.body = root.m_171324_("body");
	}
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// An 8x8x6 torso whose pivot sits 8 above the ground line (y 24); the thruster hangs below it.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-4.0F, -4.0F, -3.0F, 8.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 16.0F, 0.0F));
		// The head's pivot at y -4 is the torso's top face, since the torso spans -4 to 4, and its
		// box rises 6 from there, so the head sits on the torso.
		PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -6.0F, -3.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -4.0F, 0.0F));
		// A pivot at -6 is the top of the head's box, so the 3-tall antenna stands on the head and
		// moves with it.
		head.m_171599_("antenna", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171488_(-0.5F, -3.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -6.0F, 0.0F));
		// Arm pivots at x ±5 with boxes from -1 to 1 put each arm 4 to 6 from the centre, flush
		// with the torso's sides at ±4; each spans y -4 to 2 in body space, level with the torso's
		// top.
		body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(28, 16).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, -3.0F, 0.0F));
		body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(36, 16).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.0F, -3.0F, 0.0F));
		// Pivoted at the torso's bottom (y 4), the box hangs 3 down, so its lowest point is 16 + 4
		// + 3 = 23, one unit above the ground line.
		body.m_171599_("thruster", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 4.0F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}
	/**
	 * Left empty, so nothing here poses the parts from the entity's movement.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only body is rendered and its children are drawn through it, so a part added to the mesh
		// must hang under body to appear.
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
