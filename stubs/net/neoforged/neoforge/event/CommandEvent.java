// Stand-in for NeoForge's CommandEvent: cancelling stops the command.
package net.neoforged.neoforge.event;

import com.mojang.brigadier.ParseResults;
import net.minecraft.commands.CommandSourceStack;
import net.neoforged.bus.api.*;

public class CommandEvent extends Event implements ICancellableEvent {
	/**
	 * No setParseResults exists here, so listeners cannot replace the parsed command as NeoForge
	 * allows.
	 */
	private final ParseResults<CommandSourceStack> parse;
	private Throwable exception;

	public CommandEvent(ParseResults<CommandSourceStack> parse) { this.parse = parse; }

	public ParseResults<CommandSourceStack> getParseResults() { return parse; }
	public Throwable getException() { return exception; }
	public void setException(Throwable exception) { this.exception = exception; }
}
