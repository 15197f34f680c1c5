// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client;

/** The point of view: first person, or third person from behind or in front. */
public enum CameraType {
	FIRST_PERSON(true, false), THIRD_PERSON_BACK(false, false), THIRD_PERSON_FRONT(false, true);

	private final boolean firstPerson;
	private final boolean mirrored;

	CameraType(boolean firstPerson, boolean mirrored) {
		this.firstPerson = firstPerson;
		this.mirrored = mirrored;
	}

	public boolean m_90612_() {
		return firstPerson;
	}

	public boolean isFirstPerson() {
		return m_90612_();
	}

	public boolean isMirrored() {
		return mirrored;
	}

	/** The next point of view, as the toggle-perspective key steps through them. */
	public CameraType cycle() {
		return values()[(ordinal() + 1) % values().length];
	}
}
