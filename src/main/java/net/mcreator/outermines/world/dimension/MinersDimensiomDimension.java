/*
 * Sets per-dimension survival state and gravity for the outer_mines miners_dimensiom and space
 * dimensions, and registers client DimensionSpecialEffects for both. Dimension changes and logins
 * set the OuterMinesSurvivalActive flag and a gravity strength of 0.28, 0 or 1.0; space also
 * starts ZeroGravityController's zero-g. Logout clears the flag. The gated player tick runs the
 * survival procedure in both dimensions, and in miners_dimensiom also wraps X and Z, applies low
 * gravity and periodically reruns the arrival procedure found by reflection.
 */
package net.mcreator.outermines.world.dimension;

import java.lang.reflect.Method;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.config.OuterMinesConfig;
import net.mcreator.outermines.procedures.OuterMinesDimensionSurvivalProcedure;
import net.mcreator.outermines.world.GravityApiBridge;
import net.mcreator.outermines.world.ZeroGravityController;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod.EventBusSubscriber
public class MinersDimensiomDimension {
	private static final Logger LOGGER = LoggerFactory.getLogger("OuterMines.Dimensions");
	/**
	 * Gravity strength sent to GravityApiBridge in miners_dimensiom on arrival, on login and at
	 * each tick start there.
	 */
	private static final double OUTER_MINES_GRAVITY = 0.28D;
	/**
	 * Set by the first ClassNotFoundException, so that case warns only once.
	 */
	private static volatile boolean missingArrivalProcedureLogged = false;

	/**
	 * Dimension effect registration is a mod-bus event, hence this separate MOD-bus subscriber;
	 * its handler is client only.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	public static class MinersDimensiomSpecialEffectsHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public static void registerDimensionSpecialEffects(RegisterDimensionSpecialEffectsEvent event) {
			// Both dimension ids get separately built but identical effects: m_5927_ returns (0,
			// 0, 0) for any color and sun height, and m_5781_ returns false for every x and y.
			DimensionSpecialEffects customEffect = new DimensionSpecialEffects(Float.NaN, true,
					DimensionSpecialEffects.SkyType.NONE, false, false) {
				@Override
				public Vec3 m_5927_(Vec3 color, float sunHeight) {
					return new Vec3(0, 0, 0);
				}

				@Override
				public boolean m_5781_(int x, int y) {
					return false;
				}
			};

			event.register(new ResourceLocation("outer_mines", "miners_dimensiom"), customEffect);

			DimensionSpecialEffects spaceEffect = new DimensionSpecialEffects(Float.NaN, true,
					DimensionSpecialEffects.SkyType.NONE, false, false) {
				@Override
				public Vec3 m_5927_(Vec3 color, float sunHeight) {
					return new Vec3(0, 0, 0);
				}

				@Override
				public boolean m_5781_(int x, int y) {
					return false;
				}
			};

			event.register(new ResourceLocation("outer_mines", "space"), spaceEffect);
		}
	}

	@SubscribeEvent
	public static void onPlayerChangedDimensionEvent(PlayerEvent.PlayerChangedDimensionEvent event) {
		// Read after the change, so the level and position are those in the destination dimension.
		Entity entity = event.getEntity();
		Level world = entity.m_9236_();
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();

		ResourceKey<Level> minersDim = ResourceKey.m_135785_(Registries.f_256858_,
				new ResourceLocation("outer_mines", "miners_dimensiom"));
		ResourceKey<Level> spaceDim = ResourceKey.m_135785_(Registries.f_256858_,
				new ResourceLocation("outer_mines", "space"));

		// The arrival procedure runs before the flag and gravity are set; any destination other
		// than the two outer_mines ids turns survival off with gravity 1.0.
		if (event.getTo().equals(minersDim)) {
			runMinersArrivalProcedure(world, x, y, z, entity);
			entity.getPersistentData().m_128379_("OuterMinesSurvivalActive", true);
			GravityApiBridge.setGravityStrength(entity, OUTER_MINES_GRAVITY);
			LOGGER.debug("Player entered Outer Mines");
		} else if (event.getTo().equals(spaceDim)) {
			entity.getPersistentData().m_128379_("OuterMinesSurvivalActive", true);
			GravityApiBridge.setGravityStrength(entity, 0.0D);
			if (entity instanceof ServerPlayer sp) {
				ZeroGravityController.enableZeroGravity(sp);
				LOGGER.debug("Enabled zero gravity");
			}
		} else {
			entity.getPersistentData().m_128379_("OuterMinesSurvivalActive", false);
			GravityApiBridge.setGravityStrength(entity, 1.0D);
		}
	}

	@SubscribeEvent
	public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
		// Only the flag is cleared here; onPlayerLoggedIn recomputes it from the current
		// dimension.
		if (event.getEntity() != null) {
			event.getEntity().getPersistentData().m_128379_("OuterMinesSurvivalActive", false);
		}
	}

	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		Entity entity = event.getEntity();
		if (!(entity instanceof ServerPlayer player)) {
			return;
		}

		var currentDim = entity.m_9236_().m_46472_();
		ResourceKey<Level> minersDim = ResourceKey.m_135785_(Registries.f_256858_,
				new ResourceLocation("outer_mines", "miners_dimensiom"));
		ResourceKey<Level> spaceDim = ResourceKey.m_135785_(Registries.f_256858_,
				new ResourceLocation("outer_mines", "space"));

		entity.getPersistentData().m_128379_("OuterMinesSurvivalActive",
				currentDim.equals(minersDim) || currentDim.equals(spaceDim));

		if (currentDim.equals(spaceDim)) {
			ZeroGravityController.enableZeroGravity(player);
			GravityApiBridge.setGravityStrength(player, 0.0D);
		} else if (currentDim.equals(minersDim)) {
			GravityApiBridge.setGravityStrength(player, OUTER_MINES_GRAVITY);
		} else {
			GravityApiBridge.setGravityStrength(player, 1.0D);
		}
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// This whole handler, including its space survival call, runs only while
		// OuterMinesMod.currentWorldWrapping is true.
		if (!OuterMinesMod.currentWorldWrapping || !(event.player instanceof ServerPlayer player)) {
			return;
		}

		var currentDim = player.m_9236_().m_46472_();
		ResourceKey<Level> minersDim = ResourceKey.m_135785_(Registries.f_256858_,
				new ResourceLocation("outer_mines", "miners_dimensiom"));
		ResourceKey<Level> spaceDim = ResourceKey.m_135785_(Registries.f_256858_,
				new ResourceLocation("outer_mines", "space"));

		// In miners_dimensiom the survival procedure and wrapping run in both phases, the arrival
		// rerun only at END and the low-gravity step only at START.
		if (currentDim.equals(minersDim)) {
			OuterMinesDimensionSurvivalProcedure.execute(player);

			// Wrapping applies only when m_20202_ is null.
			if (player.m_20202_() == null) {
				wrapEntityInSmallWorld(player);
			}

			// Reruns the arrival procedure when f_19797_ is a multiple of 200, e.g. 200 or 400;
			// the END check limits it to one call for such a value.
			if (event.phase == TickEvent.Phase.END && player.f_19797_ % 200 == 0) {
				runMinersArrivalProcedure(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), player);
			}

			if (event.phase == TickEvent.Phase.START) {
				applyOuterMinesLowGravity(player);
			}
		}

		// Zero-g motion comes from ZeroGravityController's own player tick, once per tick.
		if (currentDim.equals(spaceDim) && event.phase == TickEvent.Phase.START) {
			OuterMinesDimensionSurvivalProcedure.execute(player);
		}
	}

	/**
	 * Shifts X and Z each by one configured period when a coordinate is at or past its max or
	 * below its min, keeping Y. For example, with minX -512, maxX 512 and periodX 1024, x 512.3
	 * becomes -511.7. Periods are held to at least 1. Returns early when the level's m_5776_ is
	 * true.
	 */
	private static void wrapEntityInSmallWorld(Entity entity) {
		if (entity.m_9236_().m_5776_()) {
			return;
		}

		double x = entity.m_20185_();
		double z = entity.m_20189_();

		double minX = OuterMinesConfig.WORLD_MIN_X;
		double maxX = OuterMinesConfig.WORLD_MAX_X;
		double minZ = OuterMinesConfig.WORLD_MIN_Z;
		double maxZ = OuterMinesConfig.WORLD_MAX_Z;
		double periodX = Math.max(1.0D, OuterMinesConfig.WORLD_PERIOD_X);
		double periodZ = Math.max(1.0D, OuterMinesConfig.WORLD_PERIOD_Z);

		boolean wrapped = false;

		if (x >= maxX) {
			x -= periodX;
			wrapped = true;
		} else if (x < minX) {
			x += periodX;
			wrapped = true;
		}

		if (z >= maxZ) {
			z -= periodZ;
			wrapped = true;
		} else if (z < minZ) {
			z += periodZ;
			wrapped = true;
		}

		if (wrapped) {
			entity.m_6021_(x, entity.m_20186_(), z);
		}
	}

	/**
	 * If setGravityStrength returns true, only f_19789_ is reset. Otherwise, unless m_20096_,
	 * f_35935_ of m_150110_ or m_21255_ holds, vertical motion gains 0.065 capped at 0.75: -0.5
	 * becomes -0.435, 0.7 becomes 0.75 and 0.9 drops to 0.75.
	 */
	private static void applyOuterMinesLowGravity(ServerPlayer player) {
		if (GravityApiBridge.setGravityStrength(player, OUTER_MINES_GRAVITY)) {
			player.f_19789_ = 0.0F;
			return;
		}

		if (player.m_20096_() || player.m_150110_().f_35935_ || player.m_21255_()) {
			return;
		}

		Vec3 motion = player.m_20184_();
		double adjustedY = Math.min(motion.f_82480_ + 0.065D, 0.75D);
		player.m_20334_(motion.f_82479_, adjustedY, motion.f_82481_);
		// The client moves its own player, so it is sent the new motion.
		player.f_19864_ = true;
		player.f_19789_ = 0.0F;
	}

	/**
	 * Looks the class up by name on every call and invokes its static execute(LevelAccessor,
	 * double, double, double, Entity) by reflection. A missing class warns once. Any other
	 * failure, such as a missing method or an exception inside execute wrapped in
	 * InvocationTargetException, is caught as Throwable and warns on every call.
	 */
	private static void runMinersArrivalProcedure(LevelAccessor world, double x, double y, double z, Entity entity) {
		try {
			Class<?> clazz = Class.forName("net.mcreator.outermines.procedures.MinersDimensiomPlayerEntersDimensionProcedure");
			Method execute = clazz.getMethod("execute", LevelAccessor.class, double.class, double.class, double.class, Entity.class);
			execute.invoke(null, world, x, y, z, entity);
		} catch (ClassNotFoundException ex) {
			if (!missingArrivalProcedureLogged) {
				missingArrivalProcedureLogged = true;
				LOGGER.warn("Arrival procedure class missing, skipping legacy dimension enter hook: {}", ex.toString());
			}
		} catch (Throwable ex) {
			// Defensive fallback: never propagate to the event bus.
			LOGGER.warn("Arrival procedure execution failed, skipping this tick: {}", ex.toString());
		}
	}
}
