// Stand-in for AbstractContainerMenu.
package net.minecraft.world.inventory;

/**
 * Only the slot list exists here; Minecraft's menus also handle clicks and syncing.
 */
public abstract class AbstractContainerMenu {
	public final java.util.List<Slot> slots = new java.util.ArrayList<>();
}
