/*
 * Defines a fixed, unanimated model of a long segmented fish. createBodyLayer builds a tree of
 * boxes on a 128 by 128 texture. The constructor pulls the named parts back out of the baked root,
 * and the render method draws the two top-level parts. The body and head share one root pose, and
 * the tail segments and jaw pieces are children placed by offsets from those parents. Part names
 * are the only link between the builder and the constructor, so a rename in one must be copied in
 * the other.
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

public class Modelstardragon_fish<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("outer_mines", "modelstardragon_fish"), "main");
	/**
	 * Only parts that createBodyLayer names get fields here; the helpers cube_r1 to cube_r5 have
	 * none, so they draw with their parents but cannot be posed on their own from this class.
	 */
	public final ModelPart Bodypart;
	public final ModelPart bone;
	public final ModelPart bone2;
	public final ModelPart bone3;
	public final ModelPart bone4;
	public final ModelPart bone5;
	public final ModelPart bone6;
	public final ModelPart bone7;
	public final ModelPart bone10;
	public final ModelPart bone8;
	public final ModelPart bone9;
	public final ModelPart Head;
	public final ModelPart Mouth;
	public final ModelPart bone11;
	/**
	 * Each lookup walks the tree that createBodyLayer builds: Bodypart and Head hang off root, the
	 * bones off Bodypart, Mouth off Head and bone11 off Mouth, so every name and parent here must
	 * match the builder.
	 */
	public Modelstardragon_fish(ModelPart root) {
		this.Bodypart = root.m_171324_("Bodypart");
		this.bone = this.Bodypart.m_171324_("bone");
		this.bone2 = this.Bodypart.m_171324_("bone2");
		this.bone3 = this.Bodypart.m_171324_("bone3");
		this.bone4 = this.Bodypart.m_171324_("bone4");
		this.bone5 = this.Bodypart.m_171324_("bone5");
		this.bone6 = this.Bodypart.m_171324_("bone6");
		this.bone7 = this.Bodypart.m_171324_("bone7");
		this.bone10 = this.Bodypart.m_171324_("bone10");
		this.bone8 = this.Bodypart.m_171324_("bone8");
		this.bone9 = this.Bodypart.m_171324_("bone9");
		this.Head = root.m_171324_("Head");
		this.Mouth = this.Head.m_171324_("Mouth");
		this.bone11 = this.Mouth.m_171324_("bone11");
	}
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The body root sits at (-4, 24.5, 52.5), turned -1.5708 rad (a quarter turn) about Y, so
		// its long X axis runs along world Z; its four boxes tile x = -70..-67, -67..-56, -56..-45
		// and -45..-34 with no gaps.
		PartDefinition Bodypart = partdefinition.m_171599_("Bodypart", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-67.0F, -6.5F, -5.5F, 11.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 23).m_171488_(-45.0F, -6.5F, -5.5F, 11.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-56.0F, -6.75F, -5.5F, 11.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 45).m_171488_(-70.0F, -6.5F, -5.5F, 3.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, 24.5F, 52.5F, 0.0F, -1.5708F, 0.0F));

		// cube_r1 pivots at x = -21.25, so its box spans -34.25..-23.25, tilted 0.0436 rad (about
		// 2.5 degrees) about Z; the tilt lives in its own pose so the other body boxes stay level.
		PartDefinition cube_r1 = Bodypart.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 34).m_171488_(-13.0F, -6.0F, -5.0F, 11.0F, 5.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-21.25F, 0.0F, -0.5F, 0.0F, 0.0F, 0.0436F));

		// Tail segments bone to bone7 each start their 11-long core at -13, and their offsets step
		// by 11, so they tile end to end: bone spans x = -2..9, bone2 9..20, up to bone7 at
		// 64..75. Each pairs a zero-thickness box, drawn as a flat fin, with a solid core.
		PartDefinition bone = Bodypart.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(56, 48).m_171488_(-13.0F, -5.5F, -1.0F, 11.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(34, 18).m_171488_(-13.0F, -4.0F, -3.0F, 11.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(11.0F, -0.5F, -1.5F));

		PartDefinition bone2 = Bodypart.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(56, 59).m_171488_(-13.0F, -5.5F, -1.0F, 11.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(34, 25).m_171488_(-13.0F, -4.0F, -3.0F, 11.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(22.0F, -0.5F, -1.5F));

		PartDefinition bone3 = Bodypart.m_171599_("bone3", CubeListBuilder.m_171558_().m_171514_(34, 57).m_171488_(-13.0F, -4.75F, -0.5F, 11.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(34, 32).m_171488_(-13.0F, -3.0F, -2.0F, 11.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(33.0F, -0.75F, -2.0F));

		PartDefinition bone4 = Bodypart.m_171599_("bone4", CubeListBuilder.m_171558_().m_171514_(34, 61).m_171488_(-13.0F, -4.75F, -0.5F, 11.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(34, 37).m_171488_(-13.0F, -3.0F, -2.0F, 11.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(44.0F, -0.75F, -2.0F));

		// From bone5 on, the cores shrink to 1 unit tall and the fins move to z = 0 or 0.5,
		// tapering the tail.
		PartDefinition bone5 = Bodypart.m_171599_("bone5", CubeListBuilder.m_171558_().m_171514_(56, 57).m_171488_(-13.0F, -3.75F, 0.0F, 11.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(18, 51).m_171488_(-13.0F, -2.0F, -1.0F, 11.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(55.0F, -1.0F, -2.5F));

		PartDefinition bone6 = Bodypart.m_171599_("bone6", CubeListBuilder.m_171558_().m_171514_(34, 59).m_171488_(-13.0F, -4.0F, 0.5F, 11.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(56, 42).m_171488_(-13.0F, -2.0F, 0.0F, 11.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(66.0F, -1.0F, -3.0F));

		PartDefinition bone7 = Bodypart.m_171599_("bone7", CubeListBuilder.m_171558_().m_171514_(18, 45).m_171488_(-13.0F, -4.25F, 0.5F, 8.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(56, 44).m_171488_(-13.0F, -2.0F, 0.0F, 11.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(77.0F, -1.0F, -3.0F));

		// bone10 is a 5 by 5 flat sheet starting at x = 75, where bone7's core ends, forming the
		// tip.
		PartDefinition bone10 = Bodypart.m_171599_("bone10", CubeListBuilder.m_171558_().m_171514_(0, 57).m_171488_(0.0F, -3.0F, 0.0F, 5.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(75.0F, -2.0F, -2.5F));

		// bone8 and bone9 are raised by 6 and their boxes start 0.75 down, so their solid boxes
		// cover x = -24..-13 and -13..-2 at y -5.25..-1.25. This fills the stretch between cube_r1
		// and the first tail segment.
		PartDefinition bone8 = Bodypart.m_171599_("bone8", CubeListBuilder.m_171558_().m_171514_(34, 0).m_171488_(-18.0F, 0.75F, -2.5F, 11.0F, 4.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(18, 48).m_171488_(-13.0F, -1.0F, 0.0F, 5.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-6.0F, -6.0F, -2.5F));

		PartDefinition bone9 = Bodypart.m_171599_("bone9", CubeListBuilder.m_171558_().m_171514_(34, 9).m_171488_(-12.0F, 0.75F, -2.5F, 11.0F, 4.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(56, 46).m_171488_(-13.0F, -1.0F, 0.0F, 12.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.0F, -6.0F, -2.5F));

		// Head holds no boxes and has the body's exact root pose, so the head pieces work in the
		// same frame as the body's coordinates.
		PartDefinition Head = partdefinition.m_171599_("Head", CubeListBuilder.m_171558_(), PartPose.m_171423_(-4.0F, 24.5F, 52.5F, 0.0F, -1.5708F, 0.0F));

		// cube_r2 pivots at x = -73, just ahead of the body's front at -70, and is turned 1.0908
		// rad (about 62.5 degrees) about Z.
		PartDefinition cube_r2 = Head.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(18, 54).m_171488_(-5.0F, -6.0F, -4.0F, 3.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-73.0F, 0.75F, -1.0F, 0.0F, 0.0F, 1.0908F));

		// Mouth holds no boxes; it is a pivot at (-73, 0.75, -1), so rotating it would swing both
		// jaw pieces around that point.
		PartDefinition Mouth = Head.m_171599_("Mouth", CubeListBuilder.m_171558_(), PartPose.m_171419_(-73.0F, 0.75F, -1.0F));

		PartDefinition cube_r3 = Mouth.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(34, 42).m_171488_(-7.0F, -2.0F, -5.0F, 5.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -2.0F, 0.5F, 0.0F, 0.0F, 0.2182F));

		// bone11's offset (73, -0.75, 1) is the exact negative of Mouth's, so its origin lands
		// back on Head's origin. That lets cube_r4 and cube_r5 use head-frame x values such as -67
		// and -65 while still moving with Mouth.
		PartDefinition bone11 = Mouth.m_171599_("bone11", CubeListBuilder.m_171558_(), PartPose.m_171419_(73.0F, -0.75F, 1.0F));

		PartDefinition cube_r4 = bone11.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(44, 51).m_171488_(-8.0F, -2.0F, -5.0F, 6.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-67.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.3054F));

		PartDefinition cube_r5 = bone11.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(56, 61).m_171488_(-7.0F, 0.0F, 1.0F, 11.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-65.0F, 3.75F, -3.5F, 0.0F, 0.0F, 0.7418F));
		// The 128 by 128 size sets the UV space for the texture offsets above, all of which lie
		// below 128.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}
	/**
	 * The body is empty, so no part reacts to movement, head turn or age, and the model keeps the
	 * pose from createBodyLayer.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
	
	/**
	 * Only the two top-level parts are drawn; each renders its own children, so the bones, Mouth
	 * and helper cubes come along with the same light, overlay and colour.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		Bodypart.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	
}
