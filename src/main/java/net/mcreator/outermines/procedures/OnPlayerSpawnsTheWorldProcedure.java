/*
 * Runs on player login: the first login of a save sets worldSetupDone, clears the two
 * miners-dimension one-time flags, sets the spawn chunk radius rule to 0 and places timber_hearth
 * at the world spawn. Separately, when the static wrapping flag is on and wrappingPortalDone is
 * unset, it creates an inward wrapping portal on the configured bounds and clears the corridor
 * edges. That second part depends on OuterMinesDimensionSurvivalProcedure having set the static
 * flag earlier in the session.
 */
package net.mcreator.outermines.procedures;

import javax.annotation.Nullable;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.config.OuterMinesConfig;
import net.mcreator.outermines.network.OuterMinesModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class OnPlayerSpawnsTheWorldProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		// Uses the level the logging-in player is currently in.
		execute(event, event.getEntity().m_9236_());
	}

	/**
	 * Entry point for callers without an event; it runs the same steps as a login.
	 */
	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		// worldSetupDone is set first. Resetting bossSpawnDone and shipwreckPlacementDone to false
		// makes the miners dimension repeat boss spawning and shipwreck placement on its next entry.
		if (!(OuterMinesModVariables.MapVariables.get(world).worldSetupDone)) {
			{
				OuterMinesModVariables.MapVariables _vars = OuterMinesModVariables.MapVariables.get(world);
				_vars.worldSetupDone = true;
				_vars.syncData(world);
			}
			{
				OuterMinesModVariables.MapVariables _vars = OuterMinesModVariables.MapVariables.get(world);
				_vars.bossSpawnDone = false;
				_vars.syncData(world);
			}
			{
				OuterMinesModVariables.MapVariables _vars = OuterMinesModVariables.MapVariables.get(world);
				_vars.shipwreckPlacementDone = false;
				_vars.syncData(world);
			}
			// Both setup commands run from the level data's spawn point with permission level 4.
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(world.m_6106_().m_6789_(), world.m_6106_().m_6527_(), world.m_6106_().m_6526_()), Vec2.f_82462_, _level, 4, "",
								Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						"gamerule spawnChunkRadius 0");
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(world.m_6106_().m_6789_(), world.m_6106_().m_6527_(), world.m_6106_().m_6526_()), Vec2.f_82462_, _level, 4, "",
								Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						"place structure outer_mines:timber_hearth");
		}
		// currentWorldWrapping is the static field that OuterMinesDimensionSurvivalProcedure sets.
		// wrappingPortalDone is set before the portal command, so the command is issued only once
		// per save.
		if (world instanceof ServerLevel serverLevel && OuterMinesMod.currentWorldWrapping && !OuterMinesModVariables.MapVariables.get(world).wrappingPortalDone) {
			{
				OuterMinesModVariables.MapVariables _vars = OuterMinesModVariables.MapVariables.get(world);
				_vars.wrappingPortalDone = true;
				_vars.syncData(world);
			}

			// The config bounds go unchanged to both the portal command and clearPortalCorridors.
			int minX = OuterMinesConfig.WORLD_MIN_X;
			int minZ = OuterMinesConfig.WORLD_MIN_Z;
			int maxX = OuterMinesConfig.WORLD_MAX_X;
			int maxZ = OuterMinesConfig.WORLD_MAX_Z;

			serverLevel.m_7654_().m_129892_().m_230957_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(0, 0, 0), Vec2.f_82462_, serverLevel, 4, "", Component.m_237113_(""), serverLevel.m_7654_(), null)
							.m_81324_(),
					"portal global create_inward_wrapping " + minX + " " + minZ + " " + maxX + " " + maxZ);

			clearPortalCorridors(serverLevel, minX, minZ, maxX, maxZ);
		}
	}

	private static void placeStructure(ServerLevel level, BlockPos pos, String id) {
		level.m_7654_().m_129892_().m_230957_(
				new CommandSourceStack(CommandSource.f_80164_, new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), Vec2.f_82462_, level, 4, "", Component.m_237113_(""),
						level.m_7654_(), null).m_81324_(),
				"place structure " + id);
	}

	/**
	 * Sets every block on the four edges of the bounds rectangle to air for y 0 to 255; flag 2
	 * sends the change to clients without neighbour updates. Bounds -100 to 100 give 804 set calls
	 * per layer, 205824 over the 256 layers.
	 */
	private static void clearPortalCorridors(ServerLevel level, int minX, int minZ, int maxX, int maxZ) {
		// Block by block, not with fill, which refuses more than 32768 blocks and unloaded chunks;
		// setting a block loads its chunk.
		BlockState air = Blocks.f_50016_.m_49966_();
		for (int y = 0; y <= 255; y++) {
			for (int z = minZ; z <= maxZ; z++) {
				level.m_7731_(new BlockPos(minX, y, z), air, 2);
				level.m_7731_(new BlockPos(maxX, y, z), air, 2);
			}
			for (int x = minX; x <= maxX; x++) {
				level.m_7731_(new BlockPos(x, y, minZ), air, 2);
				level.m_7731_(new BlockPos(x, y, maxZ), air, 2);
			}
		}
	}
}
