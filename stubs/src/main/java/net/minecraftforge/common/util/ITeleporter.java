// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraftforge.common.util;

import java.util.function.Function;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

/** Places an entity in its new level; the default makes the copy at the same coordinates. */
public interface ITeleporter {
	ITeleporter DEFAULT = new ITeleporter() {
	};

	default Entity placeEntity(Entity entity, ServerLevel currentWorld, ServerLevel destWorld, float yaw, Function<Boolean, Entity> repositionEntity) {
		return repositionEntity.apply(true);
	}
}
