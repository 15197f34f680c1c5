/*
 * Routes the up key three ways: for a SpaceshipEntity from m_20202_ it sets VerticalMove to 1.0,
 * in outer_mines:space every press runs the jetpack procedure, and anywhere else only a
 * server-side double tap does. Tap and boost ticks are kept in the entity's persistent data.
 */
package net.mcreator.outermines.procedures;

import net.mcreator.outermines.entity.SpaceshipEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class KeyspaceshipupOnKeyPressedProcedure {
	private static final String JETPACK_LAST_TAP_TICK = "OuterMinesJetpackLastTapTick";
	private static final String JETPACK_LAST_BOOST_TICK = "OuterMinesJetpackLastBoostTick";
	private static final long DOUBLE_TAP_WINDOW = 8L;
	private static final long DOUBLE_TAP_COOLDOWN = 8L;

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.m_20202_() instanceof SpaceshipEntity) {
			entity.m_20202_().getPersistentData().m_128347_("VerticalMove", 1.0);
			return;
		}

		final ResourceKey<Level> spaceDimension = ResourceKey.m_135785_(
				Registries.f_256858_,
				ResourceLocation.parse("outer_mines:space"));
		if (entity.m_9236_().m_46472_().equals(spaceDimension)) {
			JetpackflyspaceOnKeyPressedProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
					entity);
			return;
		}

		// Außerhalb des Weltraums löst nur ein Doppeltipp den Boost aus
		if (entity.m_9236_() instanceof ServerLevel _level) {
			long now = _level.m_46467_();
			long lastTap = entity.getPersistentData().m_128454_(JETPACK_LAST_TAP_TICK);
			long lastBoost = entity.getPersistentData().m_128454_(JETPACK_LAST_BOOST_TICK);

			entity.getPersistentData().m_128356_(JETPACK_LAST_TAP_TICK, now);

			// lastTap was read before the store above, so it holds the previous tap; taps at 100
			// and 106 give 6 <= 8 and boost if the last boost is at least 8 ticks old, while a
			// third tap at 110 is a double tap but fails the cooldown (110 - 106 = 4).
			boolean isDoubleTap = now - lastTap <= DOUBLE_TAP_WINDOW;
			boolean cooldownReady = now - lastBoost >= DOUBLE_TAP_COOLDOWN;
			if (isDoubleTap && cooldownReady) {
				entity.getPersistentData().m_128356_(JETPACK_LAST_BOOST_TICK, now);
				JetpackflyspaceOnKeyPressedProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
						entity);
			}
		}
	}
}
