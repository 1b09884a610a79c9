// Stand-in for Minecraft's ListTag: an NBT list.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> list = new ArrayList<>();
	public Tag get(int i) { return list.get(i); }
	/**
	 * Accepts mixed types; Minecraft's ListTag rejects them.
	 */
	public void add(int i, Tag t) { list.add(i, t); }
	public int size() { return list.size(); }
	public CompoundTag getCompound(int i) { return get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
	public byte getId() { return TAG_LIST; }
}
