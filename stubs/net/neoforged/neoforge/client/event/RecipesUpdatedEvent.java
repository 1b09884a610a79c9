// Stand-in for RecipesUpdatedEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.world.item.crafting.RecipeManager;

public class RecipesUpdatedEvent extends net.neoforged.bus.api.Event {
	private final RecipeManager recipes;

	public RecipesUpdatedEvent(RecipeManager recipes) { this.recipes = recipes; }

	public RecipeManager getRecipeManager() { return recipes; }
}
