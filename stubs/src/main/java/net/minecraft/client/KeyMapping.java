// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client;

/** A named key binding: whether it is held, and the presses not yet consumed. */
public class KeyMapping {
	private final String name;
	private final int defaultKey;
	private final String category;
	private boolean down;
	private int clickCount;

	public KeyMapping(String name, int defaultKey, String category) {
		this.name = name;
		this.defaultKey = defaultKey;
		this.category = category;
	}

	public boolean m_90857_() {
		return down;
	}

	/** Holds or releases the key; going down counts as one press (a click). */
	public void m_7249_(boolean down) {
		if (down && !this.down)
			clickCount++;
		this.down = down;
	}

	/** Takes one press not yet consumed, if any. */
	public boolean consumeClick() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}

	@Override
	public String toString() {
		return name + " (key " + defaultKey + ", " + category + ")";
	}
}
