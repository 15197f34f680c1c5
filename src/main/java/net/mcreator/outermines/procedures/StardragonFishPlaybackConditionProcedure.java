/*
 * Returns true only for a Mob whose m_5912_ check passes, and false for null or any other entity.
 */
package net.mcreator.outermines.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class StardragonFishPlaybackConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity instanceof Mob _mobEnt0 && _mobEnt0.m_5912_()) {
			return true;
		}
		return false;
	}
}
