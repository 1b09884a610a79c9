// Stand-in for Minecraft's Registry: id <-> value registry.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.resources.*;

public interface Registry<T> extends Iterable<T> {
	ResourceKey<? extends Registry<T>> key();
	ResourceLocation getKey(T value);
	T get(ResourceLocation id);
	boolean containsKey(ResourceLocation id);
	Set<ResourceLocation> keySet();
	int getId(T value);
	T byId(int id);
	Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);
	Holder<T> wrapAsHolder(T value);
	void addAlias(ResourceLocation from, ResourceLocation to);
	/**
	 * An unknown id throws NullPointerException here, where Minecraft returns a DataResult error.
	 */
	default Codec<T> byNameCodec() { return ResourceLocation.CODEC.xmap(id -> Objects.requireNonNull(get(id), () -> "Unknown registry key " + id), this::getKey); }
	default Codec<Holder<T>> holderByNameCodec() { return byNameCodec().xmap(this::wrapAsHolder, Holder::value); }
	static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
		registerForHolder(registry, id, value);
		return value;
	}
	static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) { return ((MappedRegistry<T>) registry).register(ResourceKey.create(registry.key(), id), value); }
}
