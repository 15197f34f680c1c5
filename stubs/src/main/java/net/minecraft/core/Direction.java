// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.core;

public enum Direction {
	DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

	private final int stepX, stepY, stepZ, horizontalIndex;

	Direction(int stepX, int stepY, int stepZ, int horizontalIndex) {
		this.stepX = stepX;
		this.stepY = stepY;
		this.stepZ = stepZ;
		this.horizontalIndex = horizontalIndex;
	}

	public int m_122429_() {
		return stepX;
	}

	public int m_122430_() {
		return stepY;
	}

	public int m_122431_() {
		return stepZ;
	}

	public Direction m_122424_() {
		return switch (this) {
			case DOWN -> UP;
			case UP -> DOWN;
			case NORTH -> SOUTH;
			case SOUTH -> NORTH;
			case WEST -> EAST;
			case EAST -> WEST;
		};
	}

	/** Clockwise seen from above: north, east, south, west. */
	public Direction m_122427_() {
		return switch (this) {
			case NORTH -> EAST;
			case EAST -> SOUTH;
			case SOUTH -> WEST;
			case WEST -> NORTH;
			default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		};
	}

	public Direction m_122428_() {
		return m_122427_().m_122424_();
	}

	/** The yaw this horizontal direction faces, in degrees (south 0, west 90, north 180, east 270). */
	public float m_122435_() {
		return (horizontalIndex & 3) * 90;
	}

}
