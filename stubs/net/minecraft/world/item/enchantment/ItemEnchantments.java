// Stand-in for Minecraft's ItemEnchantments: enchantment levels component.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.Codec;
import java.util.Map;
import net.minecraft.core.Holder;

public record ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
	public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
	/**
	 * Needs levels; Minecraft also accepts a bare map and show_in_tooltip.
	 */
	public static final Codec<ItemEnchantments> CODEC = Codec.<Holder<Enchantment>, Integer>dispatchedMap(Enchantment.CODEC, e -> Codec.intRange(1, 255))
			.fieldOf("levels").xmap(ItemEnchantments::new, ItemEnchantments::levels).codec();
	public int getLevel(Holder<Enchantment> enchantment) { return levels.getOrDefault(enchantment, 0); }
}
