/*
 * Builds and animates a client-side entity model whose root part holds twelve flat panels around
 * one centre, with two child parts tilted either way about x. createBodyLayer defines the
 * geometry, and the constructor looks the root up by name in the built part tree. Each frame the
 * setup method spins the root from the entity's age, and the render method draws the root, which
 * carries both children with it.
 */
package net.mcreator.outermines.models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Asteroid belt render boxes only.
 */
@OnlyIn(Dist.CLIENT)
public class AsteroidBeltModel<T extends Entity> extends EntityModel<T> {
    private final ModelPart hexadecagon;

    public AsteroidBeltModel(ModelPart root) {
        super(RenderType::m_110452_);
        // The name must match the one given to the part in createBodyLayer, or the lookup finds no
        // part.
        this.hexadecagon = root.m_171324_("hexadecagon");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Each box has one zero dimension, so it is a flat panel 5 wide and 59.6737 long. The four
        // sit 150 units either side of y = -8 and z = 8 (for example y = 142 and y = -158), and x
        // from -10.5 to -5.5 centres on -8, so all four are centred on the children's pivot (-8,
        // -8, 8).
        PartDefinition hexadecagon = partdefinition.m_171599_("hexadecagon", CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171488_(-10.5F, -37.8369F, -142.0F, 5.0F, 59.6737F, 0.0F, new CubeDeformation(0.0F))
                        .m_171514_(5, 0).m_171488_(-10.5F, -37.8369F, 158.0F, 5.0F, 59.6737F, 0.0F, new CubeDeformation(0.0F))
                        .m_171514_(10, 0).m_171488_(-10.5F, 142.0F, -21.8369F, 5.0F, 0.0F, 59.6737F, new CubeDeformation(0.0F))
                        .m_171514_(15, 0).m_171488_(-10.5F, -158.0F, -21.8369F, 5.0F, 0.0F, 59.6737F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(8.0F, 13.0F, 0.0F, 0.0F, 0.2182F, -1.8762F));

        // The same four panels at radius 150 around the child's origin, tilted by -0.3927 rad
        // (22.5 degrees) about x; because the pivot equals the root panels' centre, they land on
        // the same circle between them. 59.6737 equals 2 × 150 × tan(11.25°), the width at which
        // panels 22.5 degrees apart at radius 150 meet edge to edge.
        hexadecagon.m_171599_("hexadecagon_r1", CubeListBuilder.m_171558_()
                        .m_171514_(20, 0).m_171488_(-2.5F, -150.0F, -29.8369F, 5.0F, 0.0F, 59.6737F, new CubeDeformation(0.0F))
                        .m_171514_(25, 0).m_171488_(-2.5F, 150.0F, -29.8369F, 5.0F, 0.0F, 59.6737F, new CubeDeformation(0.0F))
                        .m_171514_(30, 0).m_171488_(-2.5F, -29.8369F, 150.0F, 5.0F, 59.6737F, 0.0F, new CubeDeformation(0.0F))
                        .m_171514_(35, 0).m_171488_(-2.5F, -29.8369F, -150.0F, 5.0F, 59.6737F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-8.0F, -8.0F, 8.0F, -0.3927F, 0.0F, 0.0F));

        // Tilted the opposite way (+0.3927 rad); its texture offsets continue the run of 5-wide
        // columns, so no two panels share texture space.
        hexadecagon.m_171599_("hexadecagon_r2", CubeListBuilder.m_171558_()
                        .m_171514_(40, 0).m_171488_(-2.5F, -150.0F, -29.8369F, 5.0F, 0.0F, 59.6737F, new CubeDeformation(0.0F))
                        .m_171514_(45, 0).m_171488_(-2.5F, 150.0F, -29.8369F, 5.0F, 0.0F, 59.6737F, new CubeDeformation(0.0F))
                        .m_171514_(50, 0).m_171488_(-2.5F, -29.8369F, 150.0F, 5.0F, 59.6737F, 0.0F, new CubeDeformation(0.0F))
                        .m_171514_(55, 0).m_171488_(-2.5F, -29.8369F, -150.0F, 5.0F, 59.6737F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-8.0F, -8.0F, 8.0F, 0.3927F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 512, 512);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The angle is set from the age rather than added to each frame, so it depends only on
        // time: at 0.005 rad per tick a full turn of about 6.283 rad takes about 1257 ticks,
        // roughly 63 seconds at 20 ticks per second.
        this.hexadecagon.f_104204_ = ageInTicks * 0.005F;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.hexadecagon.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
