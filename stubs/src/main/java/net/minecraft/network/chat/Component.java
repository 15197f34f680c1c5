// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.network.chat;

/** Chat text. Translatable text shows its key: the stand-in ships no language files. */
public interface Component {
	String getString();

	static MutableComponent m_237113_(String text) {
		return new MutableComponent(text);
	}

	static MutableComponent m_237115_(String key) {
		return new MutableComponent(key);
	}
}
