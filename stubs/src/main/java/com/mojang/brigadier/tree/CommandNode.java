// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package com.mojang.brigadier.tree;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

/** A word of a command: a literal or a typed argument, with what may follow it. */
public class CommandNode<S> {
	public final String name;
	public final ArgumentType<?> type;
	public final Predicate<S> requirement;
	public final Command<S> command;
	public final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

	public CommandNode(String name, ArgumentType<?> type, Predicate<S> requirement, Command<S> command) {
		this.name = name;
		this.type = type;
		this.requirement = requirement;
		this.command = command;
	}

	/** Adds a child, merging it into one of the same name. */
	public void addChild(CommandNode<S> child) {
		CommandNode<S> present = children.get(child.name);
		if (present == null) {
			children.put(child.name, child);
		} else {
			child.children.values().forEach(present::addChild);
		}
	}
}
