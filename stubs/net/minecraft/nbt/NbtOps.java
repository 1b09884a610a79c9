// Stand-in for Minecraft's NbtOps: codecs over NBT (booleans as bytes).
package net.minecraft.nbt;

import com.mojang.serialization.DynamicOps;
import java.util.*;

public class NbtOps implements DynamicOps<Tag> {
	public static final NbtOps INSTANCE = new NbtOps();
	public Object toTree(Tag t) {
		if (t instanceof CompoundTag c) { Map<String, Object> m = new LinkedHashMap<>(); c.tags.forEach((k, v) -> m.put(k, toTree(v))); return m; }
		if (t instanceof ListTag l) return l.stream().map(this::toTree).toList();
		return t instanceof NumericTag n ? n.value : ((StringTag) t).value;
	}
	public Tag fromTree(Object x) {
		if (x instanceof Map<?, ?> m) { CompoundTag c = new CompoundTag(); m.forEach((k, v) -> c.put((String) k, fromTree(v))); return c; }
		if (x instanceof List<?> l) { ListTag t = new ListTag(); l.forEach(v -> t.add(fromTree(v))); return t; }
		if (x instanceof Boolean b) return new NumericTag((byte) (b ? 1 : 0));
		return x instanceof Number n ? new NumericTag(n) : StringTag.valueOf((String) x);
	}
}
