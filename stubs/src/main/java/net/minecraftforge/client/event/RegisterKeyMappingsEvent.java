// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Options;
import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus at load: key mappings registered here join the options' key mappings. */
public class RegisterKeyMappingsEvent extends Event {
	private final Options options;

	public RegisterKeyMappingsEvent(Options options) {
		this.options = options;
	}

	public void register(KeyMapping mapping) {
		options.registerKeyMapping(mapping);
	}
}
