// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client;

/** One option's value. */
public class OptionInstance<T> {
	private T value;

	public OptionInstance(T value) {
		this.value = value;
	}

	public T m_231551_() {
		return value;
	}
}
