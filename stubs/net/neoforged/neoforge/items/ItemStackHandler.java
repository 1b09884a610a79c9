// Stand-in for NeoForge's ItemStackHandler: slot storage with NBT.
package net.neoforged.neoforge.items;

import java.util.Arrays;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandler {
	private ItemStack[] stacks;
	public ItemStackHandler(int size) { setSize(size); }
	private void setSize(int size) {
		stacks = new ItemStack[size];
		Arrays.fill(stacks, ItemStack.EMPTY);
	}
	public void setStackInSlot(int slot, ItemStack stack) {
		stacks[slot] = stack;
		onContentsChanged(slot);
	}
	public int getSlots() { return stacks.length; }
	/**
	 * An out-of-range slot throws ArrayIndexOutOfBoundsException here; NeoForge checks the index
	 * first and throws a RuntimeException naming the valid range.
	 */
	public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
	public int getSlotLimit(int slot) { return 99; }
	public boolean isItemValid(int slot, ItemStack stack) { return true; }
	protected void onLoad() {}
	protected void onContentsChanged(int slot) {}
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		ItemStack old = stacks[slot];
		int n = Math.min(Math.min(getSlotLimit(slot), stack.getMaxStackSize()) - old.getCount(), stack.getCount());
		if (n <= 0 || !isItemValid(slot, stack) || !old.isEmpty() && !ItemStack.isSameItemSameComponents(stack, old)) return stack;
		if (!simulate) {
			if (old.isEmpty()) stacks[slot] = n == stack.getCount() ? stack : stack.copyWithCount(n);
			else old.grow(n);
			onContentsChanged(slot);
		}
		return stack.copyWithCount(stack.getCount() - n);
	}
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack old = stacks[slot];
		int n = Math.min(amount, Math.min(old.getCount(), old.getMaxStackSize()));
		if (n <= 0) return ItemStack.EMPTY;
		ItemStack out = simulate || n < old.getCount() ? old.copyWithCount(n) : old;
		if (!simulate) setStackInSlot(slot, old.copyWithCount(old.getCount() - n));
		return out;
	}
	public CompoundTag serializeNBT(HolderLookup.Provider provider) {
		ListTag items = new ListTag();
		for (int i = 0; i < stacks.length; i++) {
			if (stacks[i].isEmpty()) continue;
			CompoundTag tag = (CompoundTag) stacks[i].save(provider);
			tag.putInt("Slot", i);
			items.add(tag);
		}
		CompoundTag nbt = new CompoundTag();
		nbt.put("Items", items);
		nbt.putInt("Size", stacks.length);
		return nbt;
	}
	public void deserializeNBT(HolderLookup.Provider provider, CompoundTag nbt) {
		setSize(nbt.contains("Size") ? nbt.getInt("Size") : stacks.length);
		for (Tag t : nbt.getList("Items", Tag.TAG_COMPOUND)) {
			int slot = ((CompoundTag) t).getInt("Slot");
			if (slot >= 0 && slot < stacks.length) ItemStack.parse(provider, t).ifPresent(s -> stacks[slot] = s);
		}
		onLoad();
	}
}
