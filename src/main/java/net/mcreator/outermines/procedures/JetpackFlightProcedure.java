package net.mcreator.outermines.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Procedure für Jetpack-Flugmechaniken
 * 
 * Mechaniken:
 * - Schub = Beschleunigung + Geschwindigkeitsbegrenzung
 * - Fuel System: Verbraucht Treibstoff
 */
public class JetpackFlightProcedure {
	private static final Logger LOGGER = LoggerFactory.getLogger("OuterMines.Jetpack");
	private static final ResourceKey<Level> SPACE = ResourceKey.m_135785_(Registries.f_256858_,
			ResourceLocation.parse("outer_mines:space"));

	// Jetpack Konstanten
	private static final float JETPACK_ACCELERATION = 0.15f;
	/**
	 * The cap applies to the vector length, not per axis.
	 */
	private static final float MAX_VELOCITY = 1.5f;
	private static final float DRAG_COEFFICIENT = 0.95f;
	/**
	 * A full tank of 100 allows 200 activations at this rate.
	 */
	private static final float FUEL_CONSUMPTION = 0.5f; // Verbrauch pro Aktivierung

	/**
	 * Aktiviert Jetpack-Flug für einen Spieler
	 * 
	 * @param player Der Spieler
	 */
	public static void activateJetpack(ServerPlayer player) {
		if (player.m_9236_().m_46472_() != SPACE)
			return;

		// Prüfe Treibstoff
		double fuel = player.getPersistentData().m_128459_("JetpackFuel");
		// Any positive fuel permits one more activation, so 0.3 drops to -0.2 and the next call
		// stops here.
		if (fuel <= 0) {
			LOGGER.debug("Kein Fuel für Jetpack");
			return;
		}

		// Aktiviere Jetpack
		player.getPersistentData().m_128379_("JetpackActive", true);
		// JetpackActive is written before the physics step runs, so that step sees it set and
		// skips drag.
		player.getPersistentData().m_128347_("JetpackFuel", fuel - FUEL_CONSUMPTION);

		// Applying Jetpack Physics
		applyJetpackPhysics(player);
	}

	/**
	 * Deaktiviert Jetpack
	 * 
	 * @param player Der Spieler
	 */
	public static void deactivateJetpack(ServerPlayer player) {
		player.getPersistentData().m_128379_("JetpackActive", false);
	}

	/**
	 * Wendet Jetpack-Physik auf einen Spieler an
	 * 
	 * @param player Der Spieler
	 */
	private static void applyJetpackPhysics(ServerPlayer player) {
		Vec3 velocity = player.m_20184_();
		Vec3 facing = player.m_20154_();

		// Wendet Schub in Blickrichtung an
		double newX = velocity.f_82479_ + facing.f_82479_ * JETPACK_ACCELERATION;
		double newY = velocity.f_82480_ + facing.f_82480_ * JETPACK_ACCELERATION;
		double newZ = velocity.f_82481_ + facing.f_82481_ * JETPACK_ACCELERATION;

		// Begrenzung der Geschwindigkeit
		double speed = Math.sqrt(newX * newX + newY * newY + newZ * newZ);
		if (speed > MAX_VELOCITY) {
			// Example: speed 1.65 gives a scale of 1.5 / 1.65 ≈ 0.909, which brings the length
			// back to 1.5 and keeps the direction.
			double scale = MAX_VELOCITY / speed;
			newX *= scale;
			newY *= scale;
			newZ *= scale;
		}

		// Luftwiderstand wenn nicht mehr im Jetpack-Modus
		if (!player.getPersistentData().m_128471_("JetpackActive")) {
			// Drag comes after the cap, so it can lower speed below 1.5. Each pass keeps 95%.
			newX *= DRAG_COEFFICIENT;
			newY *= DRAG_COEFFICIENT;
			newZ *= DRAG_COEFFICIENT;
		}

		// Im Weltraum: Fallhöhe zurücksetzen
		if (player.m_9236_().m_46472_() == SPACE) {
			player.f_19789_ = 0.0F;
		}

		player.m_20334_(newX, newY, newZ);
		// The client moves its own player, so it is sent the new motion.
		player.f_19864_ = true;
	}

	/**
	 * Initialisiert Jetpack-Daten für einen neuen Spieler
	 * 
	 * @param player Der Spieler
	 */
	public static void initializeJetpack(Player player) {
		// Only server players get data; anything else returns unchanged.
		if (!(player instanceof ServerPlayer serverPlayer))
			return;

		// Resets to a full tank even if fuel was already stored.
		serverPlayer.getPersistentData().m_128347_("JetpackFuel", 100.0);
		serverPlayer.getPersistentData().m_128379_("JetpackActive", false);
		LOGGER.debug("Jetpack für {} initialisiert", player.m_7755_().getString());
	}

	/**
	 * Regeneriert Treibstoff in der Oberwelt
	 * 
	 * @param player Der Spieler
	 */
	public static void regenerateFuel(ServerPlayer player) {
		if (player.m_9236_().m_46472_() == Level.f_46428_) {
			double fuel = player.getPersistentData().m_128459_("JetpackFuel");
			double maxFuel = 100.0;

			// From empty, 1000 calls refill to 100. Math.min stops 99.95 at 100.0 rather than
			// 100.05.
			if (fuel < maxFuel) {
				player.getPersistentData().m_128347_("JetpackFuel",
						Math.min(fuel + 0.1, maxFuel)); // +0.1 pro Aufruf in der Oberwelt
			}
		}
	}
}
