// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
	NONE, LEFT_RIGHT, FRONT_BACK;

	public Direction m_54846_(Direction direction) {
		if (this == FRONT_BACK && (direction == Direction.WEST || direction == Direction.EAST))
			return direction.m_122424_();
		if (this == LEFT_RIGHT && (direction == Direction.NORTH || direction == Direction.SOUTH))
			return direction.m_122424_();
		return direction;
	}
}
