/*
 * Defines a fixed, unanimated entity model for a spaceship-shaped mesh. createBodyLayer builds a
 * part tree with a single root-level part, bb_main, and hangs dozens of posed box parts under it,
 * then wraps the mesh as a layer with a 512 by 512 texture. The constructor takes a ModelPart root
 * built from such a layer and keeps only its bb_main child. Drawing goes through that one child,
 * so the parts defined under bb_main in createBodyLayer are what gets drawn. The generic bound
 * lets the same model serve any Entity subclass.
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
 * No state changes after construction: the only field is final and neither overridden method
 * alters the pose.
 */
public class Modelspaceship<T extends Entity> extends EntityModel<T> {
	/**
	 * Public constant so other code can name this model's layer through one key built from the
	 * namespace, the path and the layer name "main".
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("outer_mines", "modelspaceship"), "main");
	/**
	 * Root of everything drawn; all cube parts in createBodyLayer are attached to the bb_main
	 * definition, so rendering this part covers the whole ship.
	 */
	private final ModelPart bb_main;
	public Modelspaceship(ModelPart root) {
		// The string must match the name given to the root-level part in createBodyLayer, or the
		// ModelPart for bb_main will not be the one holding the cube parts.
		this.bb_main = root.m_171324_("bb_main");
	}
	/**
	 * Static and stateless, so each call builds a fresh MeshDefinition; the result only describes
	 * geometry and does not touch any ModelPart instance.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// bb_main gets an empty cube list and only a pose; its y offset of 24 moves the whole
		// ship, and since model-space y grows downward, the children's negative y offsets place
		// them above this pivot.
		PartDefinition bb_main = partdefinition.m_171599_("bb_main", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		// In each pose the first three floats are an offset from bb_main and the last three are
		// rotations in radians. cube_r1 and cube_r3 use the same 20 by 1 by 3 box at mirrored x
		// offsets of -25.935 and 25.935 but with different rotations, so the pair keeps its shape
		// across the centre line.
		PartDefinition cube_r1 = bb_main.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 229).m_171488_(-19.5436F, -0.4491F, -1.33F, 20.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-25.935F, -1.33F, 43.28F, -3.1107F, -0.0308F, 2.3557F));
		// cube_r2 and cube_r4 are also a mirrored pair of 7 by 1 by 7 boxes sharing the offsets of
		// cube_r1 and cube_r3; rotations of about 3.1416 turn cube_r2 half a turn about x and z.
		PartDefinition cube_r2 = bb_main.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(148, 243).m_171488_(-3.01F, -0.069F, -3.325F, 7.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-25.935F, -1.33F, 43.28F, -3.1416F, -0.0436F, 3.1416F));
		PartDefinition cube_r3 = bb_main.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(192, 174).m_171488_(-19.5436F, -0.4491F, -1.33F, 20.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(25.935F, -1.33F, 43.28F, 0.0309F, 0.0308F, 0.7859F));
		PartDefinition cube_r4 = bb_main.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(120, 243).m_171488_(-3.01F, -0.069F, -3.325F, 7.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(25.935F, -1.33F, 43.28F, 0.0F, 0.0436F, 0.0F));
		// A y rotation of 1.5708 is about a quarter turn, so the box's local x and z axes swap
		// directions relative to bb_main; many parts below use plus or minus this value.
		PartDefinition cube_r5 = bb_main.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(238, 170).m_171488_(3.64F, -22.28F, -21.28F, 7.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(18.62F, 20.881F, 16.68F, 0.0F, 1.5708F, 0.0F));
		PartDefinition cube_r6 = bb_main.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(192, 170).m_171488_(-12.02F, -2.33F, -1.33F, 20.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.665F, -5.32F, 16.68F, 1.5708F, 0.7854F, 1.5708F));
		// A width of 0 makes this a flat plane 11 by 25 rather than a solid box; together with
		// string_r2 it is positioned by the large z offsets near 75 to 79.
		PartDefinition string_r1 = bb_main.m_171599_("string_r1", CubeListBuilder.m_171558_().m_171514_(0, 193).m_171488_(2.9925F, -8.6725F, -21.28F, 0.0F, 11.0F, 25.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.645F, -19.285F, 78.525F, -1.5708F, 1.0472F, -1.5708F));
		PartDefinition string_r2 = bb_main.m_171599_("string_r2", CubeListBuilder.m_171558_().m_171514_(180, 178).m_171488_(2.9925F, -10.0325F, -21.28F, 0.0F, 23.0F, 25.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.645F, -46.715F, 74.8675F, 1.5708F, 0.9163F, 1.5708F));
		PartDefinition cube_r7 = bb_main.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(138, 251).m_171488_(16.95F, 1.65F, -15.96F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(23.94F, -14.63F, 72.29F, 0.0F, 1.5708F, 0.0F));
		PartDefinition cube_r8 = bb_main.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(138, 226).m_171488_(7.95F, 1.65F, -17.29F, 12.0F, 5.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(11.97F, -14.63F, 74.95F, 0.0F, 1.5708F, 0.0F));
		PartDefinition cube_r9 = bb_main.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(248, 94).m_171488_(16.95F, 2.99F, -10.64F, 3.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.98F, -14.63F, 72.54F, 0.0F, 1.5708F, 0.0F));
		PartDefinition cube_r10 = bb_main.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(204, 38).m_171488_(-20.29F, -14.3F, -21.28F, 3.0F, 1.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.315F, -5.32F, 92.49F, 0.0F, -1.5708F, 0.0F));
		PartDefinition cube_r11 = bb_main.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(216, 26).m_171488_(-12.02F, -2.34F, -2.66F, 20.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.325F, -45.22F, 41.95F, 1.5708F, 0.7854F, 1.5708F));
		PartDefinition cube_r12 = bb_main.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(198, 94).m_171488_(-12.02F, -2.34F, -2.66F, 20.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.655F, -45.22F, 41.95F, 1.5708F, 0.7854F, 1.5708F));
		PartDefinition cube_r13 = bb_main.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(136, 0).m_171488_(-12.34F, -9.01F, -21.28F, 15.0F, 13.0F, 25.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.645F, -43.89F, 55.25F, 0.0F, 1.5708F, 0.0F));
		PartDefinition cube_r14 = bb_main.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(52, 145).m_171488_(-19.97F, -21.3F, -21.28F, 8.0F, 8.0F, 27.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.98F, -14.63F, 92.49F, 0.0F, -1.5708F, 0.0F));
		// Several boxes can share one part: each texture offset call sets where the following
		// box's texels start, and all three boxes here then move together under the single pose at
		// the end.
		PartDefinition cube_r15 = bb_main.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(186, 226).m_171488_(-14.99F, -13.65F, -3.99F, 11.0F, 7.0F, 9.0F, new CubeDeformation(0.0F))
		.m_171514_(226, 226).m_171488_(-14.99F, -28.94F, -3.99F, 11.0F, 5.0F, 9.0F, new CubeDeformation(0.0F))
		.m_171514_(204, 67).m_171488_(-15.66F, -24.31F, -5.32F, 13.0F, 15.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-18.62F, -11.97F, 72.54F, 0.0F, -1.5708F, 0.0F));
		PartDefinition cube_r16 = bb_main.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(230, 104).m_171488_(-14.99F, -21.31F, 0.25F, 11.0F, 12.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(29.26F, -14.63F, 72.54F, 0.0F, -1.5708F, 0.0F));
		PartDefinition cube_r17 = bb_main.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(216, 0).m_171488_(-15.66F, -22.98F, -5.32F, 13.0F, 15.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(18.62F, -14.63F, 72.54F, 0.0F, -1.5708F, 0.0F));
		PartDefinition cube_r18 = bb_main.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(136, 38).m_171488_(-20.32F, -8.98F, -18.62F, 15.0F, 1.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.66F, -29.59F, 8.37F, 0.0F, -1.5708F, 0.0F));
		PartDefinition cube_r19 = bb_main.m_171599_("cube_r19", CubeListBuilder.m_171558_().m_171514_(16, 249).m_171488_(-12.31F, -12.98F, -13.3F, 3.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.66F, -25.27F, 7.04F, 0.0F, -1.5708F, 0.0F));
		// The two 9 by 1 by 1 boxes differ only in y origin (-8.98 versus -11.64) and texture row
		// (141 versus 139), giving two parallel thin rods under one pose.
		PartDefinition cube_r20 = bb_main.m_171599_("cube_r20", CubeListBuilder.m_171558_().m_171514_(52, 141).m_171488_(-18.31F, -8.98F, -11.97F, 9.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(52, 139).m_171488_(-18.31F, -11.64F, -11.97F, 9.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.66F, -25.27F, 15.35F, 0.0F, -1.5708F, 0.0F));
		PartDefinition cube_r21 = bb_main.m_171599_("cube_r21", CubeListBuilder.m_171558_().m_171514_(160, 139).m_171488_(-13.31F, -8.99F, -11.97F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.66F, -27.93F, 19.34F, 0.0F, -1.5708F, 0.0F));
		PartDefinition cube_r22 = bb_main.m_171599_("cube_r22", CubeListBuilder.m_171558_().m_171514_(80, 100).m_171488_(-26.94F, 3.65F, -3.99F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.98F, -38.57F, 27.32F, 0.0F, -1.5708F, 0.0F));
		// A height of 0 makes cube_r23 a flat 3 by 3 quad; its pose differs from cube_r22's only
		// in z (24.66 versus 27.32), placing it beside that 3 by 3 by 3 box.
		PartDefinition cube_r23 = bb_main.m_171599_("cube_r23", CubeListBuilder.m_171558_().m_171514_(170, 139).m_171488_(-26.94F, 6.65F, -3.99F, 3.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.98F, -38.57F, 24.66F, 0.0F, -1.5708F, 0.0F));
		// The box at texture offset 122, 145 is also used in cube_r28, so both parts show the same
		// texels; changing that region of the texture changes both.
		PartDefinition cube_r24 = bb_main.m_171599_("cube_r24", CubeListBuilder.m_171558_().m_171514_(120, 251).m_171488_(-27.94F, 2.65F, -5.32F, 4.0F, 4.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(122, 145).m_171488_(-5.7F, 5.61F, -37.24F, 19.0F, 17.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(80, 106).m_171488_(-4.03F, 6.28F, -45.22F, 16.0F, 15.0F, 24.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 100).m_171488_(-4.03F, 6.28F, 3.99F, 16.0F, 15.0F, 24.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.98F, -38.57F, 31.31F, 0.0F, -1.5708F, 0.0F));
		PartDefinition cube_r25 = bb_main.m_171599_("cube_r25", CubeListBuilder.m_171558_().m_171514_(192, 139).m_171488_(-9.65F, -0.01F, -21.28F, 3.0F, 4.0F, 27.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.98F, -41.23F, 25.99F, 0.0F, 1.5708F, 0.0F));
		PartDefinition cube_r26 = bb_main.m_171599_("cube_r26", CubeListBuilder.m_171558_().m_171514_(0, 249).m_171488_(-5.33F, -3.01F, -11.97F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.66F, -42.56F, 25.99F, 0.0F, 1.5708F, 0.0F));
		PartDefinition cube_r27 = bb_main.m_171599_("cube_r27", CubeListBuilder.m_171558_().m_171514_(94, 54).m_171488_(-12.38F, 0.99F, -19.95F, 31.0F, 3.0F, 24.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.98F, -41.23F, 59.24F, 0.0F, 1.5708F, 0.0F));
		PartDefinition cube_r28 = bb_main.m_171599_("cube_r28", CubeListBuilder.m_171558_().m_171514_(94, 81).m_171488_(-9.38F, 2.99F, -19.95F, 28.0F, 1.0F, 24.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-21.05F, 3.59F, -21.28F, 41.0F, 27.0F, 27.0F, new CubeDeformation(0.0F))
		.m_171514_(122, 145).m_171488_(-13.68F, 8.27F, -37.24F, 19.0F, 17.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.98F, -41.23F, 31.31F, 0.0F, 1.5708F, 0.0F));
		PartDefinition cube_r29 = bb_main.m_171599_("cube_r29", CubeListBuilder.m_171558_().m_171514_(0, 54).m_171488_(-20.0F, -22.99F, -21.28F, 20.0F, 19.0F, 27.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.98F, -14.63F, 72.54F, 0.0F, -1.5708F, 0.0F));
		// cube_r30 and cube_r35 both draw 8 by 9 by 7 boxes from texture offset 30, 237, and
		// cube_r31 and cube_r35 share 186, 242, so those regions of the texture appear in more
		// than one place on the ship.
		PartDefinition cube_r30 = bb_main.m_171599_("cube_r30", CubeListBuilder.m_171558_().m_171514_(90, 243).m_171488_(-8.0F, -12.99F, -29.26F, 8.0F, 9.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(30, 237).m_171488_(-8.0F, 8.04F, -29.26F, 8.0F, 9.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(94, 222).m_171488_(-10.34F, -4.02F, -30.59F, 13.0F, 12.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-13.96F, -26.6F, 31.31F, 0.0F, 1.5708F, 0.0F));
		PartDefinition cube_r31 = bb_main.m_171599_("cube_r31", CubeListBuilder.m_171558_().m_171514_(186, 242).m_171488_(-0.02F, -9.0F, -3.99F, 8.0F, 9.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(45.55F, -25.27F, 31.31F, 0.0F, -1.5708F, 1.5708F));
		PartDefinition cube_r32 = bb_main.m_171599_("cube_r32", CubeListBuilder.m_171558_().m_171514_(230, 208).m_171488_(-8.75F, -13.32F, -29.26F, 9.0F, 8.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-13.96F, -14.63F, 41.95F, 0.0F, 1.5708F, 0.0F));
		// cube_r32 and cube_r33 read the same texture region at 230, 208; cube_r33 turns the other
		// way about y (-1.5708) at a mirrored x offset, so the shared texels face opposite sides.
		PartDefinition cube_r33 = bb_main.m_171599_("cube_r33", CubeListBuilder.m_171558_().m_171514_(230, 208).m_171488_(0.56F, -13.32F, -29.26F, 9.0F, 8.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(14.96F, -14.63F, 19.34F, 0.0F, -1.5708F, 0.0F));
		PartDefinition cube_r34 = bb_main.m_171599_("cube_r34", CubeListBuilder.m_171558_().m_171514_(226, 240).m_171488_(-8.0F, -9.0F, -3.99F, 8.0F, 9.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-44.55F, -25.27F, 31.31F, 0.0F, 1.5708F, -1.5708F));
		PartDefinition cube_r35 = bb_main.m_171599_("cube_r35", CubeListBuilder.m_171558_().m_171514_(30, 237).m_171488_(-0.02F, -12.99F, -29.26F, 8.0F, 9.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(186, 242).m_171488_(-0.02F, -34.02F, -29.26F, 8.0F, 9.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(50, 216).m_171488_(-2.36F, -25.05F, -30.59F, 13.0F, 12.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(14.96F, -5.57F, 31.31F, 0.0F, -1.5708F, 0.0F));
		PartDefinition cube_r36 = bb_main.m_171599_("cube_r36", CubeListBuilder.m_171558_().m_171514_(230, 178).m_171488_(0.06F, -13.32F, -29.26F, 9.0F, 8.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(14.96F, -14.63F, 41.95F, 0.0F, -1.5708F, 0.0F));
		PartDefinition cube_r37 = bb_main.m_171599_("cube_r37", CubeListBuilder.m_171558_().m_171514_(230, 121).m_171488_(-9.25F, -13.32F, -29.26F, 9.0F, 8.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-13.96F, -14.63F, 19.34F, 0.0F, 1.5708F, 0.0F));
		// cube_r38 has the largest spread of box origins, from x -42.93 to -21.62, all placed by
		// one pose at z 31.31.
		PartDefinition cube_r38 = bb_main.m_171599_("cube_r38", CubeListBuilder.m_171558_().m_171514_(0, 139).m_171488_(-21.62F, -24.1F, -19.95F, 3.0F, 31.0F, 23.0F, new CubeDeformation(0.0F))
		.m_171514_(52, 180).m_171488_(-42.93F, -15.01F, -17.29F, 15.0F, 19.0F, 17.0F, new CubeDeformation(0.0F))
		.m_171514_(122, 178).m_171488_(-28.95F, -17.35F, -18.62F, 9.0F, 24.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.23F, -14.63F, 31.31F, 0.0F, -1.5708F, 0.0F));
		// Texture width and height are 512. Every box's texels must fit inside that area: the 41
		// by 27 by 27 box at 0, 0 spans 2 times (41 plus 27), so 136 texels across and 27 plus 27,
		// so 54 down, which is exactly where cube_r13 begins at u 136 and cube_r29 at v 54.
		return LayerDefinition.m_171565_(meshdefinition, 512, 512);
	}
	/**
	 * Left empty, so the entity, limb swing, age and head angles have no effect and every part
	 * keeps the pose built in createBodyLayer.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
	/**
	 * Light, overlay and the color and alpha factors come from the caller and are passed on to
	 * bb_main without change.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// One call covers the whole ship, since the cube parts were all defined under bb_main and
		// the pose stack is shared down its part tree.
		bb_main.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
