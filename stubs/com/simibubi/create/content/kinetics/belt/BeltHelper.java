// Stand-in for Create's BeltHelper: no item tags are loaded, so nothing is upright.
package com.simibubi.create.content.kinetics.belt;

import net.minecraft.world.item.ItemStack;

public class BeltHelper {
	public static boolean isItemUpright(ItemStack stack) { return false; }
}
