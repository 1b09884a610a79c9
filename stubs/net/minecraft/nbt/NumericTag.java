// Stand-in for Minecraft's NumericTag (and ByteTag, IntTag...): an NBT number.
package net.minecraft.nbt;

public final class NumericTag implements Tag {
	final Number value;
	NumericTag(Number value) { this.value = value; }
	public byte getId() { return (byte) (value instanceof Byte ? TAG_BYTE : value instanceof Integer ? TAG_INT : value instanceof Float ? TAG_FLOAT : TAG_DOUBLE); }
	public boolean equals(Object o) { return o instanceof NumericTag n && n.value.equals(value); }
	public int hashCode() { return value.hashCode(); }
}
