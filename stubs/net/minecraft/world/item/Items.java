// Stand-in for Minecraft's Items: vanilla items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

public class Items {
	/**
	 * Not added to Item.BY_BLOCK, unlike Minecraft's block items.
	 */
	public static final Item AIR = register("air", new BlockItem(Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace("air"), Blocks.AIR), new Item.Properties()));
	public static final Item COPPER_INGOT = register("copper_ingot", new Item(new Item.Properties()));
	public static final Item ENCHANTED_BOOK = register("enchanted_book",
			new EnchantedBookItem(new Item.Properties().stacksTo(1)));
	private static Item register(String id, Item item) { return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(id), item); }
}
