// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

/** Who receives a command's output. */
public interface CommandSource {
	CommandSource f_80164_ = new CommandSource() {
		public void m_213846_(Component message) {
		}

		public boolean m_6999_() {
			return false;
		}

		public boolean m_7028_() {
			return false;
		}

		public boolean m_6102_() {
			return false;
		}
	};

	void m_213846_(Component message);

	boolean m_6999_();

	boolean m_7028_();

	boolean m_6102_();
}
