// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;

/** Posted when an entity gets on or off another; canceling it leaves things as they were. */
public class EntityMountEvent extends EntityEvent {
	private final Entity entityBeingMounted;
	private final boolean mounting;

	public EntityMountEvent(Entity entityMounting, Entity entityBeingMounted, boolean mounting) {
		super(entityMounting);
		this.entityBeingMounted = entityBeingMounted;
		this.mounting = mounting;
	}

	public Entity getEntityMounting() {
		return getEntity();
	}

	public Entity getEntityBeingMounted() {
		return entityBeingMounted;
	}

	public boolean isDismounting() {
		return !mounting;
	}
}
