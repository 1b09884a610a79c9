// Stand-in for Minecraft's CreativeModeTab: tab with generated contents.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
	private final DisplayItemsGenerator generator;
	private List<ItemStack> displayItems = List.of();
	CreativeModeTab(DisplayItemsGenerator generator) { this.generator = generator; }
	public static Builder builder() { return new Builder(); }
	public Collection<ItemStack> getDisplayItems() { return displayItems; }
	/**
	 * Unlike Minecraft, search-only stacks are dropped instead of filling a separate search list,
	 * and a stack added twice is not rejected.
	 */
	public void buildContents(ItemDisplayParameters parameters) {
		List<ItemStack> items = new ArrayList<>();
		generator.accept(parameters, (stack, visibility) -> {
			if (visibility != TabVisibility.SEARCH_TAB_ONLY) items.add(stack);
		});
		displayItems = List.copyOf(items);
	}
	public static class Builder {
		private DisplayItemsGenerator generator;
		/**
		 * Title and icon are ignored here, while Minecraft keeps them for display.
		 */
		public Builder title(Component title) { return this; }
		public Builder icon(Supplier<ItemStack> icon) { return this; }
		public Builder displayItems(DisplayItemsGenerator generator) { this.generator = generator; return this; }
		public CreativeModeTab build() { return new CreativeModeTab(generator); }
	}
	public interface DisplayItemsGenerator {
		void accept(ItemDisplayParameters parameters, Output output);
	}
	public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions, HolderLookup.Provider holders) {}
	public interface Output {
		void accept(ItemStack stack, TabVisibility visibility);
		default void accept(ItemStack stack) { accept(stack, TabVisibility.PARENT_AND_SEARCH_TABS); }
		default void accept(ItemLike item) { accept(new ItemStack(item)); }
	}
	public enum TabVisibility { PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY }
}
