// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

/** Holds the command tree and runs a command line against it, word by word. */
public class CommandDispatcher<S> {
	private final CommandNode<S> root = new CommandNode<>("", null, s -> true, null);

	public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
		CommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	public boolean knows(String input) {
		String[] words = input.trim().split("\\s+");
		return root.children.containsKey(words[0]);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		String[] words = input.trim().split("\\s+");
		Map<String, Object> arguments = new HashMap<>();
		CommandNode<S> node = root;
		// This stub splits words on whitespace and takes the first matching child with no retry.
		// Brigadier's own dispatcher can read a quoted argument that contains spaces, and it
		// passes over children whose requirement fails.
		for (String word : words) {
			CommandNode<S> next = null;
			for (CommandNode<S> child : node.children.values()) {
				if (child.type == null ? child.name.equals(word) : tryParse(child, word, arguments)) {
					next = child;
					break;
				}
			}
			if (next == null)
				throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
			if (!next.requirement.test(source))
				throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
			node = next;
		}
		if (node.command == null)
			throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
		return node.command.run(new CommandContext<>(source, arguments));
	}

	private boolean tryParse(CommandNode<S> node, String word, Map<String, Object> arguments) {
		try {
			arguments.put(node.name, node.type.parse(word));
			return true;
		} catch (CommandSyntaxException e) {
			return false;
		}
	}
}
