package net.mcreator.outermines.procedures;

import net.minecraft.world.entity.Entity;

public class StardragonFishEntityDiesProcedure {
	/**
	 * Runs when a stardragon fish dies, with the entity to blame (null when there is none). It does
	 * nothing yet.
	 */
	public static void execute(Entity sourceentity) {
		if (sourceentity == null)
			return;
	}
}
