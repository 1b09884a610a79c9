// Stand-in for Minecraft's Component: literal or translated chat text.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

public interface Component extends Message, FormattedText {
	static MutableComponent literal(String text) { return new MutableComponent(text, null); }
	static MutableComponent empty() { return literal(""); }
	static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, args); }
	/**
	 * Unlike Minecraft, no argument is escaped to a string here.
	 */
	static MutableComponent translatableEscape(String key, Object... args) { return translatable(key, args); }
}
