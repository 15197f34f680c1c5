/*
 * Full-screen log viewer with two columns. On the left is a copied list of log lines, narrowed by
 * a filter chosen with buttons and scrolled with the mouse wheel; on the right is a findings
 * column that does not scroll. The buttons only set the filter field, and render reads filter and
 * scroll afresh each frame, so a change shows on the next draw. The ship flag only changes the
 * title texts.
 */
package net.mcreator.outermines.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ScannerLogScreen extends Screen {
	private static final ResourceLocation BG = ResourceLocation.parse("outer_mines:textures/gui/gui_log_background.png");
	private final boolean shipMode;
	private final List<String> allLines;
	private final List<String> findings;

	private Filter filter = Filter.ALL;
	private int scroll = 0;

	private enum Filter {
		ALL, ENTITY, STRUCTURE, SPECIAL
	}

	/**
	 * Both lists are copied, so later changes to the caller's lists do not reach the screen.
	 */
	public ScannerLogScreen(boolean shipMode, List<String> lines, List<String> findings) {
		super(Component.m_237113_(shipMode ? "Ship Log" : "Scanner Log"));
		this.shipMode = shipMode;
		this.allLines = new ArrayList<>(lines);
		this.findings = new ArrayList<>(findings);
	}

	/**
	 * Lays the five buttons in one row 10 px below top, offset from the centre cx. For example, a
	 * 200 px high window gives top = max(12, 100 - 170) = 12.
	 */
	@Override
	protected void m_7856_() {
		int cx = this.f_96543_ / 2;
		// Never above the panel's top (12), so on a short window the buttons stay on screen.
		int top = Math.max(12, this.f_96544_ / 2 - 170);
		this.m_142416_(Button.m_253074_(Component.m_237113_("All"), b -> filter = Filter.ALL)
				.m_252987_(cx - 190, top + 10, 60, 18).m_253136_());
		this.m_142416_(Button.m_253074_(Component.m_237113_("Entity"), b -> filter = Filter.ENTITY)
				.m_252987_(cx - 126, top + 10, 64, 18).m_253136_());
		this.m_142416_(Button.m_253074_(Component.m_237113_("Struct"), b -> filter = Filter.STRUCTURE)
				.m_252987_(cx - 58, top + 10, 64, 18).m_253136_());
		this.m_142416_(Button.m_253074_(Component.m_237113_("Special"), b -> filter = Filter.SPECIAL)
				.m_252987_(cx + 10, top + 10, 66, 18).m_253136_());
		this.m_142416_(Button.m_253074_(Component.m_237113_("Close"), b -> this.m_7379_())
				.m_252987_(cx + 82, top + 10, 60, 18).m_253136_());
	}

	@Override
	public boolean m_6050_(double mouseX, double mouseY, double delta) {
		// Each wheel event moves by exactly one line, whatever the size of delta. A positive delta
		// lowers the offset, and the offset stops at 0.
		scroll -= (int) Math.signum(delta);
		if (scroll < 0) scroll = 0;
		return true;
	}

	@Override
	public void m_88315_(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {
		this.m_280273_(gg);
		int panelW = this.f_96543_ - 24;
		int panelH = this.f_96544_ - 24;
		int x = (this.f_96543_ - panelW) / 2;
		int y = (this.f_96544_ - panelH) / 2;

		// Stretch the 32x32 background texture over the whole panel
		gg.m_280168_().m_85836_();
		gg.m_280168_().m_252880_(x, y, 0.0F);
		gg.m_280168_().m_85841_(panelW / 32f, panelH / 32f, 1f);
		gg.m_280163_(BG, 0, 0, 0.0F, 0.0F, 32, 32, 32, 32);
		gg.m_280168_().m_85849_();

		int contentShift = panelW / 9;
		gg.m_280056_(this.f_96547_, shipMode ? "Ship Scanner Log" : "Scanner Log", x + 10 + contentShift, y + 30, 0x9CFF9C, false);
		gg.m_280056_(this.f_96547_, "Filter: " + filter.name(), x + 10 + contentShift, y + 42, 0xFFFFFF, false);
		gg.m_280056_(this.f_96547_, "Findings", x + panelW / 2 + 16 + contentShift / 2, y + 42, 0x9CFF9C, false);

		List<String> filtered = filteredLines();
		int leftX = x + 10 + contentShift;
		int leftY = y + 56;
		// At least 10 rows of 11 px; for example, panelH 300 gives (300 - 72) / 11 = 20 rows. The
		// findings column reuses this count and ignores scroll.
		int leftRows = Math.max(10, (panelH - 72) / 11);
		for (int i = 0; i < leftRows; i++) {
			int idx = i + scroll;
			if (idx >= filtered.size()) break;
			gg.m_280056_(this.f_96547_, truncate(filtered.get(idx), 74), leftX, leftY + i * 11, 0xFFFFFF, false);
		}

		int rightX = x + panelW / 2 + 16 + contentShift / 2;
		int rightY = y + 56;
		for (int i = 0; i < leftRows && i < findings.size(); i++) {
			gg.m_280056_(this.f_96547_, truncate(findings.get(i), 48), rightX, rightY + i * 11, 0x9CFF9C, false);
		}

		// Called last so the buttons draw over the panel and text.
		super.m_88315_(gg, mouseX, mouseY, partialTick);
	}

	private List<String> filteredLines() {
		// ALL hands back the stored list itself. Other filters match the lower-cased line by
		// substring, so a STRUCTURE line needs only "structure" anywhere in it.
		if (filter == Filter.ALL) return allLines;
		List<String> out = new ArrayList<>();
		for (String line : allLines) {
			String l = line.toLowerCase(Locale.ROOT);
			if (filter == Filter.ENTITY && l.contains("[entity]")) out.add(line);
			else if (filter == Filter.STRUCTURE && (l.contains("structure") || l.contains("structures:"))) out.add(line);
			else if (filter == Filter.SPECIAL && l.contains("[finding]")) out.add(line);
		}
		return out;
	}

	private static String truncate(String s, int len) {
		// Keeps len - 1 characters and adds an ellipsis, so the result is exactly len characters.
		// For example, an 80-char line cut to 74 becomes 73 characters plus the ellipsis.
		if (s.length() <= len) return s;
		return s.substring(0, Math.max(0, len - 1)) + "\u2026";
	}
}
