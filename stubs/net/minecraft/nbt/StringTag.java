// Stand-in for Minecraft's StringTag: an NBT string.
package net.minecraft.nbt;

public final class StringTag implements Tag {
	final String value;
	private StringTag(String value) { this.value = value; }
	/**
	 * Accepts null; Minecraft's StringTag rejects it.
	 */
	public static StringTag valueOf(String value) { return new StringTag(value); }
	public byte getId() { return TAG_STRING; }
	public boolean equals(Object o) { return o instanceof StringTag s && s.value.equals(value); }
	public int hashCode() { return value.hashCode(); }
}
