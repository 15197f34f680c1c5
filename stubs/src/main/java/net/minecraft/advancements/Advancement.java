// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.advancements;

import java.util.List;

/** An advancement read from the data files: the names of its criteria. */
public class Advancement {
	private final List<String> criteria;

	public Advancement(List<String> criteria) {
		this.criteria = List.copyOf(criteria);
	}

	public List<String> criteria() {
		return criteria;
	}
}
