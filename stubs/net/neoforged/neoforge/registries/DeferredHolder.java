// Stand-in for NeoForge's DeferredHolder: key resolved once registered.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	protected final ResourceKey<R> key;
	protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
	public R value() {
		Registry<R> r = (Registry<R>) BuiltInRegistries.REGISTRY.get(key.registry());
		// Looked up on every call, and an unbound key gives IllegalStateException; NeoForge caches
		// the holder and throws NullPointerException.
		return r.getHolder(key).orElseThrow(() -> new IllegalStateException("Trying to access unbound value: " + key.location())).value();
	}
	public T get() { return (T) value(); }
	public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }
	public ResourceLocation getId() { return key.location(); }
	public ResourceKey<R> getKey() { return key; }
}
