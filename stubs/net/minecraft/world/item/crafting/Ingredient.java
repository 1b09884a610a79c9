// Stand-in for Minecraft's Ingredient: item-list ingredients.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.MapCodec;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.registries.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
	/**
	 * Only the item form decodes, not Minecraft's tag form, and encoding keeps just the first
	 * item.
	 */
	public static final MapCodec<Ingredient> MAP_CODEC_NONEMPTY = BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").xmap(Ingredient::of, i -> i.items[0]);
	public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC =
			ByteBufCodecs.registry(Registries.ITEM).apply(ByteBufCodecs.list()).map(l -> of(l.toArray(Item[]::new)), i -> List.of(i.items));
	private final Item[] items;
	private Ingredient(Item[] items) { this.items = items; }
	public static Ingredient of(ItemLike... items) {
		return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).filter(i -> i != Items.AIR).toArray(Item[]::new));
	}
	public boolean test(ItemStack stack) {
		return stack != null && Arrays.stream(items).anyMatch(stack::is);
	}
	public ItemStack[] getItems() { return Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new); }
}
