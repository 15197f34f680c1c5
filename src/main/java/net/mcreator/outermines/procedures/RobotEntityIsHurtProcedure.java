/*
 * Condition procedure that always returns true, taking no context.
 */
package net.mcreator.outermines.procedures;

public class RobotEntityIsHurtProcedure {
	public static boolean execute() {
		return true;
	}
}
