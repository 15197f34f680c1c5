// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** A button: its background and centred label are drawn; clicking it runs its action. */
public class Button extends AbstractWidget {
	private static final ResourceLocation WIDGETS = new ResourceLocation("textures/gui/widgets.png");

	@FunctionalInterface
	public interface OnPress {
		void m_93750_(Button button);
	}

	private final OnPress onPress;

	protected Button(int x, int y, int width, int height, Component message, OnPress onPress) {
		super(x, y, width, height, message);
		this.onPress = onPress;
	}

	public static Builder m_253074_(Component message, OnPress onPress) {
		return new Builder(message, onPress);
	}

	public void m_5691_() {
		onPress.m_93750_(this);
	}

	@Override
	protected void onClick(double mouseX, double mouseY) {
		m_5691_();
	}

	@Override
	protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		// Always draws the normal-state row of the texture, stretched in one blit, unlike the
		// game, which picks the row by hover and active state and draws it nine-sliced.
		graphics.blit(WIDGETS, x, y, width, height, 0.0F, 66.0F, 200, 20, 256, 256);
		var font = Minecraft.m_91087_().f_91062_;
		String label = message.getString();
		graphics.m_280056_(font, label, x + (width - font.m_92895_(label)) / 2, y + (height - 8) / 2, 0xFFFFFF, true);
	}

	public static class Builder {
		private final Component message;
		private final OnPress onPress;
		private int x, y, width = 150, height = 20;

		private Builder(Component message, OnPress onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		public Builder m_252987_(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			return this;
		}

		public Button m_253136_() {
			return new Button(x, y, width, height, message, onPress);
		}
	}
}
