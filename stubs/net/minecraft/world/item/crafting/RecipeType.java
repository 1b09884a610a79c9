// Stand-in for Minecraft's RecipeType: recipe type.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
}
