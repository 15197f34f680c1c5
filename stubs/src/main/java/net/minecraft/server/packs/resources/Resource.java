// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** A file of a resource pack: here a file on the class path. */
public class Resource {
	private final URL url;

	public Resource(URL url) {
		this.url = url;
	}

	public InputStream m_215507_() throws IOException {
		return url.openStream();
	}
}
