// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.entity;

/** The walk cycle a renderer reads: its speed and how far it has run. */
public class WalkAnimationState {
	private float speed;
	private float position;

	public void m_267771_(float speed) {
		this.speed = speed;
	}

	public float m_267731_() {
		return speed;
	}

	public void m_267590_(float position) {
		this.position = position;
	}

	public float m_267756_() {
		return position;
	}

	/** Eases the speed toward a target and advances the position by it. */
	public void m_267566_(float target, float factor) {
		speed += (target - speed) * factor;
		position += speed;
	}
}
