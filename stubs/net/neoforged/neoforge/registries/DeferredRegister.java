// Stand-in for NeoForge's DeferredRegister: registers suppliers on RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
	private final ResourceKey<? extends Registry<T>> registryKey;
	private final String namespace;
	private final Function<ResourceKey<T>, DeferredHolder<T, ?>> holders;
	private final Map<DeferredHolder<T, ?>, Supplier<? extends T>> entries = new LinkedHashMap<>();
	private final Map<ResourceLocation, ResourceLocation> aliases = new HashMap<>();
	DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace, Function<ResourceKey<T>, DeferredHolder<T, ?>> holders) {
		this.registryKey = registryKey;
		this.namespace = namespace;
		this.holders = holders;
	}
	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) { return new DeferredRegister<>(key, modid, DeferredHolder::new); }
	public static Items createItems(String modid) { return new Items(modid); }
	public static Blocks createBlocks(String modid) { return new Blocks(modid); }
	public static DataComponents createDataComponents(ResourceKey<Registry<DataComponentType<?>>> key, String modid) { return new DataComponents(key, modid); }
	public void addAlias(ResourceLocation from, ResourceLocation to) { aliases.put(from, to); }
	/**
	 * Registering after RegisterEvent has fired is not rejected here; NeoForge throws
	 * IllegalStateException in that case.
	 */
	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> sup) {
		DeferredHolder<T, ?> holder = holders.apply(ResourceKey.create(registryKey, ResourceLocation.fromNamespaceAndPath(namespace, name)));
		if (entries.put(holder, sup) != null) throw new IllegalArgumentException("Duplicate registration " + name);
		return (DeferredHolder<T, I>) holder;
	}
	/**
	 * A second call adds a second listener here; NeoForge throws if the register is already
	 * attached to a bus.
	 */
	public void register(IEventBus bus) {
		bus.addListener(RegisterEvent.class, event -> {
			Registry<T> registry = event.getRegistry(registryKey);
			if (registry == null) return;
			aliases.forEach(registry::addAlias);
			entries.forEach((holder, sup) -> Registry.register(registry, holder.getId(), sup.get()));
		});
	}
	public static class Items extends DeferredRegister<Item> {
		Items(String modid) { super(Registries.ITEM, modid, DeferredItem::new); }
		public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> sup) { return (DeferredItem<I>) super.register(name, sup); }
		public DeferredItem<BlockItem> registerSimpleBlockItem(String name, Supplier<? extends Block> block) { return register(name, () -> new BlockItem(block.get(), new Item.Properties())); }
	}
	public static class Blocks extends DeferredRegister<Block> {
		Blocks(String modid) { super(Registries.BLOCK, modid, DeferredBlock::new); }
		public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> sup) { return (DeferredBlock<B>) super.register(name, sup); }
	}
	public static class DataComponents extends DeferredRegister<DataComponentType<?>> {
		DataComponents(ResourceKey<Registry<DataComponentType<?>>> key, String modid) { super(key, modid, DeferredHolder::new); }
		public <D> DeferredHolder<DataComponentType<?>, DataComponentType<D>> registerComponentType(String name, UnaryOperator<DataComponentType.Builder<D>> builder) {
			return register(name, () -> builder.apply(DataComponentType.builder()).build());
		}
	}
}
