// Stand-in for Minecraft's RegistryAccess: registries by key, data loader.
package net.minecraft.core;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import java.io.*;
import java.util.Optional;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.enchantment.Enchantment;

public interface RegistryAccess extends HolderLookup.Provider {
	<E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key);
	default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) { return this.<E>registry(key).orElseThrow(); }
	default <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) { return this.<T>registry(key).map(r -> r::getHolder); }
	/**
	 * Only enchantments are read from data files, unlike Minecraft's many data-driven registries;
	 * any other key is answered from the built-in registries.
	 */
	static RegistryAccess load(ResourceManager resources) {
		MappedRegistry<Enchantment> enchantments = new MappedRegistry<>(Registries.ENCHANTMENT);
		resources.listResources("enchantment", f -> f.getPath().endsWith(".json")).forEach((file, res) -> {
			String path = file.getPath();
			try (Reader reader = res.openAsReader()) {
				enchantments.register(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath(file.getNamespace(), path.substring(12, path.length() - 5))),
						Enchantment.DIRECT_CODEC.parse(JsonOps.INSTANCE, JsonParser.parseReader(reader)).getOrThrow());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
		return new RegistryAccess() {
			public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
				return Optional.ofNullable((Registry<E>) (key.equals(Registries.ENCHANTMENT) ? enchantments : BuiltInRegistries.REGISTRY.get(key.location())));
			}
		};
	}
}
