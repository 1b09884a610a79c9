// Stand-in for Brigadier's CommandDispatcher: no commands; parse keeps the text.
package com.mojang.brigadier;

public class CommandDispatcher<S> {
	public ParseResults<S> parse(StringReader command, S source) { return new ParseResults<>(command); }
}
