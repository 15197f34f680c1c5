// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

/** A screen: sized to the GUI when opened, it builds its widgets in m_7856_ and draws them in m_88315_. */
public abstract class Screen {
	private final Component title;
	public int f_96543_;
	public int f_96544_;
	protected Font f_96547_;
	private final List<AbstractWidget> widgets = new ArrayList<>();

	protected Screen(Component title) {
		this.title = title;
	}

	/** Opens the screen at a GUI size: the widgets are built anew. */
	public final void m_6575_(Minecraft minecraft, int width, int height) {
		this.f_96547_ = minecraft.f_91062_;
		this.f_96543_ = width;
		this.f_96544_ = height;
		widgets.clear();
		m_7856_();
	}

	protected void m_7856_() {
	}

	protected <T extends AbstractWidget> T m_142416_(T widget) {
		widgets.add(widget);
		return widget;
	}

	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		for (AbstractWidget widget : widgets)
			widget.m_88315_(graphics, mouseX, mouseY, partialTick);
	}

	/** Darkens the world behind the screen. */
	public void m_280273_(GuiGraphics graphics) {
		graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
	}

	/** A click goes to the first widget under it. */
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		for (AbstractWidget widget : widgets)
			if (widget.m_6375_(mouseX, mouseY, button))
				return true;
		return false;
	}

	public boolean m_6050_(double mouseX, double mouseY, double delta) {
		return false;
	}

	public void m_7379_() {
		Minecraft.m_91087_().m_91152_(null);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + title.getString() + "]";
	}
}
