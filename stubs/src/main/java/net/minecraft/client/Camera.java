// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** The viewpoint of a frame: at the viewed entity's eyes (or 4 blocks back in third person), turned as it looks. */
public class Camera {
	private Vec3 position = Vec3.f_82478_;
	private float xRot;
	private float yRot;
	private final Quaternionf rotation = new Quaternionf();

	/** Places the camera for a frame, between the entity's last and current tick by the partial tick. */
	public void setup(Entity entity, boolean detached, boolean mirrored, float partialTick) {
		this.yRot = lerp(partialTick, entity.f_19859_, entity.m_146908_());
		this.xRot = lerp(partialTick, entity.f_19860_, entity.m_146909_());
		if (mirrored) {
			this.yRot += 180.0F;
			this.xRot = -this.xRot;
		}
		rotation.rotationYXZ(-yRot * ((float) Math.PI / 180F), xRot * ((float) Math.PI / 180F), 0.0F);
		double x = entity.f_19854_ + (entity.m_20185_() - entity.f_19854_) * partialTick;
		double y = entity.f_19855_ + (entity.m_20186_() - entity.f_19855_) * partialTick + entity.m_20192_();
		double z = entity.f_19856_ + (entity.m_20189_() - entity.f_19856_) * partialTick;
		this.position = new Vec3(x, y, z);
		if (detached) {
			Vector3f forwards = new Vector3f(0.0F, 0.0F, 1.0F).rotate(rotation);
			this.position = position.m_82520_(-forwards.x() * 4.0, -forwards.y() * 4.0, -forwards.z() * 4.0);
		}
	}

	private static float lerp(float delta, float start, float end) {
		return start + (end - start) * delta;
	}

	public Vec3 m_90583_() {
		return position;
	}

	public Vec3 getPosition() {
		return m_90583_();
	}

	public float getXRot() {
		return xRot;
	}

	public float getYRot() {
		return yRot;
	}

	public Quaternionf m_253121_() {
		return rotation;
	}
}
