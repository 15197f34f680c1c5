// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/** Posted before a hand is drawn in first person; canceled, that hand is not drawn. */
public class RenderHandEvent extends Event {
}
