// Stand-in for Minecraft's MappedRegistry: ordered entries, ids, aliases.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class MappedRegistry<T> implements Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
	private final List<Holder.Reference<T>> byId = new ArrayList<>();
	private final Map<ResourceLocation, ResourceLocation> aliases = new HashMap<>();
	public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
	public Holder.Reference<T> register(ResourceKey<T> k, T value) {
		if (byLocation.containsKey(k.location())) throw new IllegalStateException("Duplicate registration " + k.location());
		Holder.Reference<T> ref = new Holder.Reference<>(k, value);
		byLocation.put(k.location(), ref);
		byId.add(ref);
		// Minecraft does this in Items.registerItem; here any registry given a BlockItem fills
		// Item.BY_BLOCK.
		if (value instanceof BlockItem b) b.registerBlocks(Item.BY_BLOCK, b);
		return ref;
	}
	public int getId(T value) {
		for (int i = 0; i < byId.size(); i++) if (byId.get(i).value() == value) return i;
		return -1;
	}
	public void addAlias(ResourceLocation from, ResourceLocation to) { aliases.put(from, to); }
	public ResourceKey<? extends Registry<T>> key() { return key; }
	public ResourceLocation getKey(T value) { return getId(value) < 0 ? null : byId.get(getId(value)).key().location(); }
	public T get(ResourceLocation id) { return getHolder(ResourceKey.create(key, id)).map(Holder::value).orElse(null); }
	public boolean containsKey(ResourceLocation id) { return get(id) != null; }
	public Set<ResourceLocation> keySet() { return byLocation.keySet(); }
	public T byId(int id) { return id >= 0 && id < byId.size() ? byId.get(id).value() : null; }
	public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> k) { return Optional.ofNullable(byLocation.getOrDefault(k.location(), byLocation.get(aliases.get(k.location())))); }
	public Holder<T> wrapAsHolder(T value) { return getId(value) < 0 ? null : byId.get(getId(value)); }
	public Iterator<T> iterator() { return byId.stream().map(Holder::value).iterator(); }
}
