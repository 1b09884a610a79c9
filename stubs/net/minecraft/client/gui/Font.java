// Stand-in for Font: fixed 6-pixel glyphs, 9-pixel lines.
package net.minecraft.client.gui;

public class Font {
	public final int lineHeight = 9;

	public int width(net.minecraft.network.chat.FormattedText text) { return text.getString().length() * 6; }
}
