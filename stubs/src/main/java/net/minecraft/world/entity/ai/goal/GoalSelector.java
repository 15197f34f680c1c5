// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Runs goals by priority: a goal starts when it can and no running goal of a lower number holds one of its flags. */
public class GoalSelector {
	private static final class Entry {
		final int priority;
		final Goal goal;
		boolean running;

		Entry(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}
	}

	private final List<Entry> goals = new ArrayList<>();

	public void m_25352_(int priority, Goal goal) {
		goals.add(new Entry(priority, goal));
		goals.sort((a, b) -> Integer.compare(a.priority, b.priority));
	}

	public void m_25373_() {
		for (Entry entry : goals) {
			if (entry.running && !entry.goal.m_8045_()) {
				entry.running = false;
				entry.goal.m_8041_();
			}
		}
		for (Entry entry : goals) {
			if (entry.running || !entry.goal.m_8036_())
				continue;
			boolean blocked = goals.stream().anyMatch(other -> other.running && other.priority <= entry.priority
					&& !Collections.disjoint(other.goal.m_7684_(), entry.goal.m_7684_()));
			if (!blocked) {
				entry.running = true;
				entry.goal.m_8056_();
			}
		}
		for (Entry entry : goals) {
			if (entry.running)
				entry.goal.m_8037_();
		}
	}
}
