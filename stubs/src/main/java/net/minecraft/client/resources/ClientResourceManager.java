// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.resources;

import java.net.URL;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;

/** The client's resources: "namespace:path" is the file assets/namespace/path on the class path. */
public class ClientResourceManager {
	public Optional<Resource> m_213713_(ResourceLocation location) {
		URL url = ClientResourceManager.class.getClassLoader().getResource("assets/" + location.m_135827_() + "/" + location.m_135815_());
		return url == null ? Optional.empty() : Optional.of(new Resource(url));
	}
}
