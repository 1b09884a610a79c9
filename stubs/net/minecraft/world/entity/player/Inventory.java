// Stand-in for Minecraft's Inventory: 36 slots, offhand, selected slot.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	/**
	 * Unlike Minecraft, there is no armor list, so armor stacks are neither held here nor ticked.
	 */
	public final List<ItemStack> items = Arrays.asList(new ItemStack[36]), offhand = Arrays.asList(ItemStack.EMPTY);
	public int selected;
	public final Player player;

	public Inventory(Player player) {
		this.player = player;
		Collections.fill(items, ItemStack.EMPTY);
	}

	public void placeItemBackInInventory(ItemStack stack) {
		for (int i = -1; i < items.size(); i++) {
			ItemStack cur = items.get(i < 0 ? selected : i);
			if (cur.isEmpty() || !ItemStack.isSameItemSameComponents(cur, stack)) continue;
			int n = Math.max(0, Math.min(stack.getCount(), cur.getMaxStackSize() - cur.getCount()));
			cur.grow(n);
			stack.shrink(n);
		}
		for (int i = 0; i < items.size() && !stack.isEmpty(); i++) if (items.get(i).isEmpty()) items.set(i, stack.split(stack.getCount()));
		if (!stack.isEmpty()) player.drop(stack, false);
	}

	public void tick() {
		for (List<ItemStack> part : List.of(items, offhand))
			for (int i = 0; i < part.size(); i++) if (!part.get(i).isEmpty()) part.get(i).inventoryTick(player.level(), player, i, selected == i);
	}
}
