/*
 * Prepares a freshly spawned spaceship. It seeds fuel, speed, display fuel and the control flags
 * in persistent data, sets JustSpawned, zeroes velocity, and grants the outer_mines:ship
 * advancement when the entity is a server player.
 */
package net.mcreator.outermines.procedures;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class SpaceshipOnInitialEntitySpawnProcedure {
	public static void execute(Entity sourceentity) {
		if (sourceentity == null)
			return;

		// Initialize with zero/safe defaults without overwriting existing values
		if (!sourceentity.getPersistentData().m_128441_("Fuel"))
			sourceentity.getPersistentData().m_128347_("Fuel", 100.0);
		if (!sourceentity.getPersistentData().m_128441_("CurrentSpeed"))
			sourceentity.getPersistentData().m_128347_("CurrentSpeed", 0.0);

		// Force deterministic first-spawn behavior so you can't appear already moving
		sourceentity.getPersistentData().m_128347_("CurrentSpeed", 0.0);
		sourceentity.getPersistentData().m_128347_("Fuel", 100.0);
		sourceentity.getPersistentData().m_128347_("DisplayFuel", 100.0);
		sourceentity.getPersistentData().m_128347_("VerticalMove", 0.0);
		sourceentity.getPersistentData().m_128347_("IsAccelerating", 0.0);
		sourceentity.getPersistentData().m_128347_("IsBraking", 0.0);
		sourceentity.getPersistentData().m_128347_("AfterburnerActive", 0.0);

		// Mark the entity as freshly spawned
		sourceentity.getPersistentData().m_128379_("JustSpawned", true);

		// Ensure no drift at spawn
		sourceentity.m_20256_(Vec3.f_82478_);

		if (sourceentity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(ResourceLocation.parse("outer_mines:ship"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			// Every criterion still remaining is awarded in turn, which completes the advancement.
			// An already finished advancement is skipped.
			if (!_ap.m_8193_()) {
				for (String s : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, s);
			}
		}
	}
}
