// Stand-in for Minecraft's ChatFormatting: the colour codes in use.
package net.minecraft;

public enum ChatFormatting {
	GOLD(0xFFAA00), RED(0xFF5555);
	private final Integer color;
	ChatFormatting(Integer color) { this.color = color; }
	public Integer getColor() { return color; }
}
