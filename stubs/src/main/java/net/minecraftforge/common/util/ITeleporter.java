// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraftforge.common.util;

import java.util.function.Function;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.PortalInfo;

/**
 * Says where an entity arrives in another level and places it there; by default at the same coordinates. The game's own
 * portal forcer (DEFAULT) finds an entry point only for travel from or to the Nether or the End, so between other
 * levels it moves nothing.
 */
public interface ITeleporter {
	ITeleporter DEFAULT = new ITeleporter() {
		@Override
		public PortalInfo getPortalInfo(Entity entity, ServerLevel destWorld, Function<ServerLevel, PortalInfo> defaultPortalInfo) {
			for (ResourceKey<Level> key : new ResourceKey[] { entity.m_9236_().m_46472_(), destWorld.m_46472_() })
				if (key == Level.f_46429_ || key == Level.f_46430_)
					return defaultPortalInfo.apply(destWorld);
			return null;
		}
	};

	default Entity placeEntity(Entity entity, ServerLevel currentWorld, ServerLevel destWorld, float yaw, Function<Boolean, Entity> repositionEntity) {
		return repositionEntity.apply(true);
	}

	default PortalInfo getPortalInfo(Entity entity, ServerLevel destWorld, Function<ServerLevel, PortalInfo> defaultPortalInfo) {
		return defaultPortalInfo.apply(destWorld);
	}
}
