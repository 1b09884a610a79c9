// Stand-in for Minecraft's EnchantedBookItem: enchanted books.
package net.minecraft.world.item;

import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class EnchantedBookItem extends Item {
	public EnchantedBookItem(Properties properties) { super(properties); }
	public static ItemStack createForEnchantment(EnchantmentInstance instance) {
		ItemStack stack = new ItemStack(Items.ENCHANTED_BOOK);
		stack.enchant(instance.enchantment(), instance.level());
		return stack;
	}
}
