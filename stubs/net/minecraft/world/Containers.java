// Stand-in for Minecraft's Containers: drops stacks as item entities (in chunks of 10..30, no toss).
package net.minecraft.world;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
	public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
		while (!stack.isEmpty())
			level.addFreshEntity(new ItemEntity(level, Math.floor(x) + .5, Math.floor(y) + .5, Math.floor(z) + .5, stack.split(level.random.nextInt(21) + 10)));
	}
}
