// Stand-in for Minecraft's Commands: CommandEvent may veto a command; none exist, `executed` lists what would run.
package net.minecraft.commands;

import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.CommandEvent;

/**
 * Unlike Minecraft, which runs the parsed command, this stub only records the command text.
 */
public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	public final List<String> executed = new ArrayList<>();

	public void performPrefixedCommand(CommandSourceStack source, String command) {
		if (command.startsWith("/")) command = command.substring(1);
		CommandEvent event = NeoForge.EVENT_BUS.post(new CommandEvent(dispatcher.parse(new StringReader(command), source)));
		if (!event.isCanceled()) {
			executed.add(event.getParseResults().getReader().getString());
			return;
		}
		if (event.getException() instanceof CommandSyntaxException e)
			source.sendFailure(e.getRawMessage() instanceof Component c ? c : Component.literal(e.getRawMessage().getString()));
	}
}
