// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** A stack of transforms: each entry holds a position matrix and the matching normal matrix. */
public class PoseStack {
	private final Deque<Pose> poses = new ArrayDeque<>();

	public PoseStack() {
		poses.add(new Pose(new Matrix4f(), new Matrix3f()));
	}

	public void m_85837_(double x, double y, double z) {
		m_252880_((float) x, (float) y, (float) z);
	}

	public void m_252880_(float x, float y, float z) {
		poses.getLast().pose.translate(x, y, z);
	}

	/** Scales the position matrix; the normal matrix gets the inverse scale, normalised, as normals must. */
	public void m_85841_(float x, float y, float z) {
		Pose pose = poses.getLast();
		pose.pose.scale(x, y, z);
		if (x == y && y == z) {
			if (x < 0.0F)
				pose.normal.scale(-1.0F);
			return;
		}
		float ix = 1.0F / x, iy = 1.0F / y, iz = 1.0F / z;
		float norm = (float) (1.0 / Math.cbrt(ix * iy * iz));
		pose.normal.scale(norm * ix, norm * iy, norm * iz);
	}

	public void m_252781_(Quaternionf rotation) {
		Pose pose = poses.getLast();
		pose.pose.rotate(rotation);
		pose.normal.rotate(rotation);
	}

	public void m_85836_() {
		Pose last = poses.getLast();
		poses.addLast(new Pose(new Matrix4f(last.pose), new Matrix3f(last.normal)));
	}

	public void m_85849_() {
		if (poses.size() == 1)
			throw new IllegalStateException("Pose stack popped past its root");
		poses.removeLast();
	}

	public Pose m_85850_() {
		return poses.getLast();
	}

	public Pose last() {
		return m_85850_();
	}

	/** One entry of the stack. */
	public static final class Pose {
		private final Matrix4f pose;
		private final Matrix3f normal;

		Pose(Matrix4f pose, Matrix3f normal) {
			this.pose = pose;
			this.normal = normal;
		}

		public Matrix4f m_252922_() {
			return pose;
		}

		public Matrix4f pose() {
			return pose;
		}

		public Matrix3f m_252943_() {
			return normal;
		}

		public Matrix3f normal() {
			return normal;
		}
	}
}
