// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;

import org.joml.Vector3f;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;

/** Applies animations to models and builds keyframe values. */
public class KeyframeAnimations {
	/** A rotation given in degrees, kept in radians. */
	public static Vector3f m_253186_(float x, float y, float z) {
		float toRadians = (float) (Math.PI / 180.0);
		return new Vector3f(x * toRadians, y * toRadians, z * toRadians);
	}

	/**
	 * Poses a model at a time (milliseconds since the animation started): for each animated part found by name, each
	 * channel takes the keys around that time, interpolates between them and applies the value, scaled.
	 */
	public static void animate(HierarchicalModel<?> model, AnimationDefinition animation, long millis, float scale, Vector3f cache) {
		float seconds = elapsedSeconds(animation, millis);
		for (Map.Entry<String, List<AnimationChannel>> entry : animation.boneAnimations().entrySet()) {
			ModelPart part = model.m_233393_(entry.getKey()).orElse(null);
			if (part == null)
				continue;
			for (AnimationChannel channel : entry.getValue()) {
				Keyframe[] keys = channel.keyframes();
				int next = 0;
				while (next < keys.length && seconds > keys[next].timestamp())
					next++;
				int from = Math.max(0, next - 1);
				int to = Math.min(keys.length - 1, from + 1);
				float alpha = 0.0F;
				if (to != from) {
					float span = keys[to].timestamp() - keys[from].timestamp();
					alpha = span <= 0.0F ? 1.0F : Math.max(0.0F, Math.min(1.0F, (seconds - keys[from].timestamp()) / span));
				}
				keys[to].interpolation().apply(cache, alpha, keys, from, to, scale);
				channel.target().apply(part, cache);
			}
		}
	}

	private static float elapsedSeconds(AnimationDefinition animation, long millis) {
		float seconds = millis / 1000.0F;
		return animation.looping() && animation.lengthInSeconds() > 0.0F ? seconds % animation.lengthInSeconds() : seconds;
	}
}
