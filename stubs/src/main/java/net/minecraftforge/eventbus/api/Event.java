// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraftforge.eventbus.api;

/** Base of all events; any event may be canceled here, the bus skips canceled ones for later listeners. */
public class Event {
	private boolean canceled;

	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean cancel) {
		this.canceled = cancel;
	}
}
