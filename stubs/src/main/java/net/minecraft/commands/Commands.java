// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;

/**
 * The server's commands: the ones registered through RegisterCommandsEvent run, and of the game's own the place and
 * locate structure commands; the game's others and other mods' are not rebuilt, so those lines are recorded and fail as
 * unknown.
 */
public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	public final List<String> unknownCommands = new ArrayList<>();

	/**
	 * A structure is only the start that place records in the level (no blocks: structure templates are not rebuilt);
	 * locate answers with the nearest recorded start, with no height, as the game does for a structure.
	 */
	public Commands() {
		ArgumentType<ResourceLocation> id = ResourceLocation::parse;
		dispatcher.register(m_82127_("place").requires(source -> source.m_6761_(2)).then(m_82127_("structure").then(m_82129_("structure", id).executes(context -> {
			ResourceLocation structure = context.getArgument("structure", ResourceLocation.class);
			BlockPos pos = BlockPos.m_274446_(context.getSource().position);
			context.getSource().m_81372_().structures.add(new ServerLevel.PlacedStructure(structure, pos));
			context.getSource().m_288197_(() -> Component.m_237113_("Generated structure \"" + structure + "\" at " + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_()), true);
			return 1;
		}))));
		dispatcher.register(m_82127_("locate").requires(source -> source.m_6761_(2)).then(m_82127_("structure").then(m_82129_("structure", id).executes(context -> {
			ResourceLocation structure = context.getArgument("structure", ResourceLocation.class);
			BlockPos from = BlockPos.m_274446_(context.getSource().position);
			BlockPos found = context.getSource().m_81372_().nearestStructure(structure::equals, from, 100);
			if (found == null)
				throw new CommandSyntaxException("Could not find a structure of type \"" + structure + "\" nearby");
			int distance = Mth.m_14107_(Math.hypot(found.m_123341_() - from.m_123341_(), found.m_123343_() - from.m_123343_()));
			context.getSource().m_288197_(() -> Component.m_237113_("The nearest " + structure + " is at [" + found.m_123341_() + ", ~, " + found.m_123343_() + "] (" + distance + " blocks away)"), false);
			return distance;
		}))));
	}

	public enum CommandSelection {
		ALL, DEDICATED, INTEGRATED
	}

	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	public CommandDispatcher<CommandSourceStack> m_82094_() {
		return dispatcher;
	}

	/** Runs a command line (a leading slash is dropped); the result, or 0 when it failed. */
	public int m_230957_(CommandSourceStack source, String command) {
		String line = command.startsWith("/") ? command.substring(1) : command;
		if (!dispatcher.knows(line))
			unknownCommands.add(line);
		try {
			return dispatcher.execute(line, source);
		} catch (CommandSyntaxException e) {
			source.m_81352_(Component.m_237113_(e.getMessage()));
			return 0;
		}
	}
}
