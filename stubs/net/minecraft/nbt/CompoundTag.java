// Stand-in for Minecraft's CompoundTag: named NBT values (0/""/empty when absent).
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
	final Map<String, Tag> tags = new LinkedHashMap<>();
	public Tag put(String key, Tag value) { return tags.put(key, value); }
	public void putInt(String key, int value) { put(key, new NumericTag(value)); }
	public void putFloat(String key, float value) { put(key, new NumericTag(value)); }
	public void putString(String key, String value) { put(key, StringTag.valueOf(value)); }
	public boolean contains(String key) { return tags.containsKey(key); }
	/**
	 * Type 99 matches nothing, unlike Minecraft's any-number wildcard.
	 */
	public boolean contains(String key, int type) { return contains(key) && tags.get(key).getId() == type; }
	public int getInt(String key) { return tags.get(key) instanceof NumericTag n ? n.value.intValue() : 0; }
	public float getFloat(String key) { return tags.get(key) instanceof NumericTag n ? n.value.floatValue() : 0; }
	public String getString(String key) { return tags.get(key) instanceof StringTag s ? s.value : ""; }
	public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
	/**
	 * Type is ignored; Minecraft returns an empty list if elements differ in type.
	 */
	public ListTag getList(String key, int type) { return tags.get(key) instanceof ListTag l ? l : new ListTag(); }
	public byte getId() { return TAG_COMPOUND; }
	public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
	public int hashCode() { return tags.hashCode(); }
}
