// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

/**
 * A baked model part: boxes, named children and a pose (pivot in 1/16 block, rotation in radians). Rendering sends each
 * box face as four vertices through the pose stack.
 */
public final class ModelPart {
	public float f_104200_, f_104201_, f_104202_;
	public float f_104203_, f_104204_, f_104205_;
	private final List<Cube> cubes;
	private final Map<String, ModelPart> children;
	private PartPose initialPose = PartPose.ZERO;

	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
		this.cubes = List.copyOf(cubes);
		this.children = new LinkedHashMap<>(children);
	}

	/** Sets the pose this part returns to on m_233569_, and takes it now. */
	public void setInitialPose(PartPose pose) {
		this.initialPose = pose;
		loadPose(pose);
	}

	private void loadPose(PartPose pose) {
		f_104200_ = pose.x;
		f_104201_ = pose.y;
		f_104202_ = pose.z;
		f_104203_ = pose.xRot;
		f_104204_ = pose.yRot;
		f_104205_ = pose.zRot;
	}

	/** Back to the pose it was baked with. */
	public void m_233569_() {
		loadPose(initialPose);
	}

	public ModelPart m_171324_(String name) {
		ModelPart child = children.get(name);
		if (child == null)
			throw new NoSuchElementException("Can't find part " + name);
		return child;
	}

	public boolean m_233562_(String name) {
		return children.containsKey(name);
	}

	/** This part and all its descendants. */
	public Stream<ModelPart> m_171331_() {
		return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
	}

	/** Adds an animation's rotation (radians) to the current one. */
	public void m_253123_(Vector3f rotation) {
		f_104203_ += rotation.x();
		f_104204_ += rotation.y();
		f_104205_ += rotation.z();
	}

	/**
	 * Unlike the game's ModelPart, which skips drawing a part whose visible flag is off, this stub
	 * has no such flag, so every part that has boxes or children is drawn and its children with
	 * it.
	 */
	public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		if (cubes.isEmpty() && children.isEmpty())
			return;
		poseStack.m_85836_();
		poseStack.m_252880_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
		if (f_104203_ != 0.0F || f_104204_ != 0.0F || f_104205_ != 0.0F)
			poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
		PoseStack.Pose pose = poseStack.m_85850_();
		for (Cube cube : cubes)
			cube.compile(pose.m_252922_(), pose.m_252943_(), consumer, packedLight, packedOverlay, red, green, blue, alpha);
		for (ModelPart child : children.values())
			child.m_104306_(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
		poseStack.m_85849_();
	}

	/** A box: six faces, each with its rectangle of the texture in the usual box layout. */
	public static final class Cube {
		private final float[][] corners = new float[8][];
		private final float[][] faces;
		private static final int[][] FACE_CORNERS = {
				{ 5, 4, 0, 1 }, // down
				{ 2, 3, 7, 6 }, // up
				{ 0, 4, 7, 3 }, // west
				{ 1, 0, 3, 2 }, // north
				{ 4, 5, 6, 7 }, // east
				{ 5, 1, 2, 6 } // south
		};
		private static final float[][] NORMALS = { { 0, -1, 0 }, { 0, 1, 0 }, { -1, 0, 0 }, { 0, 0, -1 }, { 1, 0, 0 }, { 0, 0, 1 } };

		/**
		 * The game's box also takes a mirror flag that flips its texture horizontally; this stub
		 * has none, so every box maps its texture unmirrored.
		 */
		public Cube(int texU, int texV, float x, float y, float z, float width, float height, float depth, float growX, float growY, float growZ, float texWidth,
				float texHeight) {
			float x0 = x - growX, y0 = y - growY, z0 = z - growZ;
			float x1 = x + width + growX, y1 = y + height + growY, z1 = z + depth + growZ;
			corners[0] = new float[] { x0, y0, z0 };
			corners[1] = new float[] { x1, y0, z0 };
			corners[2] = new float[] { x1, y1, z0 };
			corners[3] = new float[] { x0, y1, z0 };
			corners[4] = new float[] { x0, y0, z1 };
			corners[5] = new float[] { x1, y0, z1 };
			corners[6] = new float[] { x1, y1, z1 };
			corners[7] = new float[] { x0, y1, z1 };
			float u0 = texU, u1 = texU + depth, u2 = texU + depth + width, u3 = texU + depth + width + width;
			float u4 = texU + depth + width + depth, u5 = texU + depth + width + depth + width;
			float v0 = texV, v1 = texV + depth, v2 = texV + depth + height;
			float[][] rects = { { u1, v0, u2, v1 }, { u2, v1, u3, v0 }, { u0, v1, u1, v2 }, { u1, v1, u2, v2 }, { u2, v1, u4, v2 }, { u4, v1, u5, v2 } };
			faces = new float[6][];
			for (int i = 0; i < 6; i++)
				faces[i] = new float[] { rects[i][0] / texWidth, rects[i][1] / texHeight, rects[i][2] / texWidth, rects[i][3] / texHeight };
		}

		void compile(Matrix4f pose, Matrix3f normal, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue,
				float alpha) {
			for (int face = 0; face < 6; face++) {
				float[] uv = faces[face];
				float[][] corner = { { uv[2], uv[1] }, { uv[0], uv[1] }, { uv[0], uv[3] }, { uv[2], uv[3] } };
				for (int i = 0; i < 4; i++) {
					float[] p = corners[FACE_CORNERS[face][i]];
					consumer.m_252986_(pose, p[0] / 16.0F, p[1] / 16.0F, p[2] / 16.0F).m_85950_(red, green, blue, alpha).m_7421_(corner[i][0], corner[i][1])
							.m_86008_(packedOverlay).m_85969_(packedLight).m_252939_(normal, NORMALS[face][0], NORMALS[face][1], NORMALS[face][2]).m_5752_();
				}
			}
		}
	}
}
