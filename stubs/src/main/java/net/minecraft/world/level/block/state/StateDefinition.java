// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

/** Every state of a block: one per combination of its property values. */
public class StateDefinition<O, S> {
	private final List<BlockState> states = new ArrayList<>();
	private final Map<Map<Property<?>, Comparable<?>>, BlockState> byValues = new HashMap<>();
	private final List<Property<?>> properties;

	private StateDefinition(Block owner, List<Property<?>> properties) {
		this.properties = List.copyOf(properties);
		List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
		combos.add(new LinkedHashMap<>());
		for (Property<?> property : properties) {
			List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
			for (Map<Property<?>, Comparable<?>> combo : combos)
				for (Comparable<?> value : property.m_6908_()) {
					Map<Property<?>, Comparable<?>> extended = new LinkedHashMap<>(combo);
					extended.put(property, value);
					next.add(extended);
				}
			combos = next;
		}
		for (Map<Property<?>, Comparable<?>> combo : combos) {
			BlockState state = new BlockState(owner, Map.copyOf(combo), this::with);
			states.add(state);
			byValues.put(Map.copyOf(combo), state);
		}
	}

	private BlockState with(Map<Property<?>, Comparable<?>> values) {
		return byValues.get(values);
	}

	@SuppressWarnings("unchecked")
	public S m_61090_() {
		return (S) states.get(0);
	}

	public static class Builder<O, S> {
		private final O owner;
		private final List<Property<?>> properties = new ArrayList<>();

		public Builder(O owner) {
			this.owner = owner;
		}

		/**
		 * Duplicates are accepted here, but the game's builder throws when two properties share a
		 * name.
		 */
		public Builder<O, S> m_61104_(Property<?>... added) {
			properties.addAll(List.of(added));
			return this;
		}

		public StateDefinition<O, S> m_61101_() {
			return new StateDefinition<>((Block) owner, properties);
		}
	}
}
