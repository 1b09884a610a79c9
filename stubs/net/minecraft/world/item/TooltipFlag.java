// Stand-in for Minecraft's TooltipFlag: tooltip mode.
package net.minecraft.world.item;

public interface TooltipFlag {
	TooltipFlag NORMAL = new TooltipFlag() {};
}
