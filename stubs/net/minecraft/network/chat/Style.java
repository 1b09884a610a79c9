// Stand-in for Minecraft's Style: only the colour is modelled.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(TextColor color) {
	public static final Style EMPTY = new Style(null);
	public Style withColor(TextColor color) { return new Style(color); }
	public Style withColor(ChatFormatting format) { return withColor(TextColor.fromRgb(format.getColor())); }
}
