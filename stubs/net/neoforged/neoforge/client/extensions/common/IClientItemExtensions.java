// Stand-in for IClientItemExtensions: an item's client hooks.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
	static IClientItemExtensions of(ItemStack stack) {
		return stack.getItem().getRenderPropertiesInternal() instanceof IClientItemExtensions e ? e : new IClientItemExtensions() {};
	}

	/**
	 * A fresh renderer is made here; NeoForge returns the game's shared one.
	 */
	default BlockEntityWithoutLevelRenderer getCustomRenderer() { return new BlockEntityWithoutLevelRenderer(null, null); }
}
