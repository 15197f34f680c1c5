// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.animation;

import org.joml.Vector3f;

import net.minecraft.client.model.geom.ModelPart;

/** The keyframes of one property of one part. */
public record AnimationChannel(Target target, Keyframe... keyframes) {
	/** Applies an animated value to a part. */
	public interface Target {
		void apply(ModelPart part, Vector3f value);
	}

	/** Computes the value between two keys: alpha runs 0..1 from key `from` to key `to`; the result is scaled. */
	public interface Interpolation {
		Vector3f apply(Vector3f dest, float alpha, Keyframe[] keyframes, int from, int to, float scale);
	}

	public static class Targets {
		/** Rotation: adds the value (radians) to the part's rotation. */
		public static final Target f_232251_ = ModelPart::m_253123_;
	}

	public static class Interpolations {
		/** Straight line between the two keys. */
		public static final Interpolation f_232229_ = (dest, alpha, keyframes, from, to, scale) -> {
			Vector3f a = keyframes[from].target();
			Vector3f b = keyframes[to].target();
			return a.lerp(b, alpha, dest).mul(scale);
		};
	}
}
