// Stand-in for Minecraft's RegistryOps: ops plus registry lookups.
package net.minecraft.resources;

import com.mojang.serialization.DynamicOps;
import java.util.Optional;
import net.minecraft.core.*;

public record RegistryOps<T>(DynamicOps<T> ops, HolderLookup.Provider registries) implements DynamicOps<T> {
	public static <T> RegistryOps<T> create(DynamicOps<T> ops, HolderLookup.Provider registries) { return new RegistryOps<>(ops, registries); }
	public <E> Optional<HolderGetter<E>> getter(ResourceKey<? extends Registry<? extends E>> key) { return registries.<E>lookup(key).map(l -> l); }
	public Object toTree(T value) { return ops.toTree(value); }
	public T fromTree(Object tree) { return ops.fromTree(tree); }
}
