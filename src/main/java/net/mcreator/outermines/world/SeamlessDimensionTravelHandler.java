/*
 * Moves a server player between the overworld and outer_mines:space by height, checked at the end
 * of each player tick. It runs only when OuterMinesMod.currentWorldWrapping is set,
 * isImmersivePortalsLoaded is false and the player rides nothing. A travel tick kept in the
 * player's data, plus the ship riding tick and reattach flag written by
 * SpaceshipDimensionTransferHandler, hold the player back right after a trip or a ship ride.
 */
package net.mcreator.outermines.world;

import net.mcreator.outermines.OuterMinesMod;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "outer_mines")
public class SeamlessDimensionTravelHandler {
	private static final ResourceKey<Level> SPACE = ResourceKey.m_135785_(Registries.f_256858_, ResourceLocation.parse("outer_mines:space"));
	private static final ResourceKey<Level> OUTER_MINES = ResourceKey.m_135785_(Registries.f_256858_, ResourceLocation.parse("outer_mines:miners_dimensiom"));
	private static final double OVERWORLD_TO_SPACE_Y = 288.0D;
	private static final double SPACE_TO_OVERWORLD_Y = 40.0D;
	private static final String LAST_TRAVEL_TICK_TAG = "OuterMinesLastDimensionTravelTick";
	private static final String SHIP_LAST_RIDING_TICK = "OuterMinesShipLastRidingTick";
	private static final String SHIP_REATTACH_PENDING = "OuterMinesShipReattachPending";
	private static final long TRAVEL_COOLDOWN_TICKS = 80L;
	// SPACE <-> Outer Mines trigger region is intentionally disabled.
	private static final boolean ENABLE_SPACE_OUTER_MINES_AUTOTRANSFER = false;
	private static final double SPACE_TO_OUTER_MINES_MIN_RADIUS = 190.0D;
	private static final double SPACE_TO_OUTER_MINES_MAX_RADIUS = 280.0D;
	private static final double OUTER_MINES_TO_SPACE_RADIUS = 140.0D;
	private static final double ORBIT_Y_LIMIT = 320.0D;

	private SeamlessDimensionTravelHandler() {
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player))
			return;

		if (!OuterMinesMod.currentWorldWrapping)
			return;

		if (ImmersivePortalDimensionLinker.isImmersivePortalsLoaded())
			return;
		if (player.m_20202_() != null)
			return;

		ServerLevel currentLevel = player.m_284548_();
		long gameTime = currentLevel.m_46467_();
		// A missing tag reads as 0, so a player who never travelled passes once game time reaches
		// 80.
		long lastTravelTick = player.getPersistentData().m_128454_(LAST_TRAVEL_TICK_TAG);
		if (gameTime - lastTravelTick < TRAVEL_COOLDOWN_TICKS)
			return;
		long lastShipRideTick = player.getPersistentData().m_128454_(SHIP_LAST_RIDING_TICK);
		// Waits 120 ticks after the last ship ride and stays idle while a reattach is pending, so
		// a player just carried by a ship is not moved again.
		if (player.getPersistentData().m_128471_(SHIP_REATTACH_PENDING) || gameTime - lastShipRideTick < 120L)
			return;

		ResourceKey<Level> dim = currentLevel.m_46472_();
		double x = player.m_20185_();
		double y = player.m_20186_();
		double z = player.m_20189_();
		double radiusSq = x * x + z * z;

		// Space -> overworld when dropping to 40 or below
		if (dim == SPACE && y <= SPACE_TO_OVERWORLD_Y) {
			// Arriving at y 260 is below the 288 trigger, so the overworld check cannot send the
			// player straight back.
			teleport(player, Level.f_46428_, x, 260.0D, z, gameTime);
			return;
		}

		// Overworld -> space when climbing to 288 or above
		if (dim == Level.f_46428_ && y >= OVERWORLD_TO_SPACE_Y) {
			// Likewise y 120 lies above the space trigger of 40.
			teleport(player, SPACE, x, 120.0D, z, gameTime);
			return;
		}
	}

	private static void teleport(ServerPlayer player, ResourceKey<Level> destination, double x, double y, double z, long gameTime) {
		// When the destination level is absent nothing is stored, so the check repeats next tick.
		ServerLevel targetLevel = player.f_8924_.m_129880_(destination);
		if (targetLevel == null)
			return;
		player.getPersistentData().m_128356_(LAST_TRAVEL_TICK_TAG, gameTime);
		player.m_8999_(targetLevel, x, y, z, player.m_146908_(), player.m_146909_());
	}

	private static double clamp(double value, double min, double max) {
		return Math.max(min, Math.min(max, value));
	}
}
