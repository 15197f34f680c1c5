// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.gui;

/** The game font, with one fixed advance for every glyph. */
public class Font {
	/** The advance of every glyph, in GUI pixels. */
	public static final int GLYPH_WIDTH = 6;
	public final int lineHeight = 9;

	/** The width of a text: its code points times the glyph advance. */
	public int m_92895_(String text) {
		return text == null ? 0 : text.codePointCount(0, text.length()) * GLYPH_WIDTH;
	}
}
