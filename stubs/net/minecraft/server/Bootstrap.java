// Stand-in for Minecraft's Bootstrap: runs the vanilla static registrations.
package net.minecraft.server;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;

public class Bootstrap {
	public static void bootStrap() {
		Object[] vanilla = {Items.AIR, SoundEvents.ITEM_PICKUP, Attributes.ATTACK_DAMAGE};
	}
}
