// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.animation;

import org.joml.Vector3f;

/** A value of a channel at a time (seconds), and how to move toward it from the previous key. */
public record Keyframe(float timestamp, Vector3f target, AnimationChannel.Interpolation interpolation) {
}
