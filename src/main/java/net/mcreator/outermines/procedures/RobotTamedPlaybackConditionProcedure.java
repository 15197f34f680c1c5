/*
 * Returns the m_21824_ result for a TamableAnimal, and false for null or any other entity.
 */
package net.mcreator.outermines.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;

public class RobotTamedPlaybackConditionProcedure {
    public static boolean execute(Entity entity) {
        if (entity == null)
            return false;
        return entity instanceof TamableAnimal _tamIsTamed ? _tamIsTamed.m_21824_() : false;
    }
}
