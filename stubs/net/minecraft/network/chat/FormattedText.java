// Stand-in for Minecraft's FormattedText: plain-string text.
package net.minecraft.network.chat;

public interface FormattedText {
	String getString();
}
