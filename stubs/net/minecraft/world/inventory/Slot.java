// Stand-in for Slot.
package net.minecraft.world.inventory;

public class Slot {
	private final net.minecraft.world.Container container;
	private final int index;
	public final int x, y;

	public Slot(net.minecraft.world.Container container, int index, int x, int y) { this.container = container; this.index = index; this.x = x; this.y = y; }

	public net.minecraft.world.item.ItemStack getItem() { return container.getItem(index); }
}
