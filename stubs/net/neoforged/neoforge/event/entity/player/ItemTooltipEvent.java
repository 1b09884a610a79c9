// Stand-in for NeoForge's ItemTooltipEvent: listeners edit the lines.
package net.neoforged.neoforge.event.entity.player;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.Event;

public class ItemTooltipEvent extends Event {
	private final ItemStack stack;
	private final Player player;
	private final List<Component> lines;

	/**
	 * Flags and context are dropped; NeoForge exposes them through getFlags and getContext.
	 */
	public ItemTooltipEvent(ItemStack stack, Player player, List<Component> lines, TooltipFlag flags, Item.TooltipContext context) {
		this.stack = stack;
		this.player = player;
		this.lines = lines;
	}

	public ItemStack getItemStack() { return stack; }
	public Player getEntity() { return player; }
	public List<Component> getToolTip() { return lines; }
}
