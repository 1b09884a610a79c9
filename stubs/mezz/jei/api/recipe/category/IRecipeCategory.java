// Stand-in for JEI's IRecipeCategory.
package mezz.jei.api.recipe.category;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.*;
import net.minecraft.client.gui.GuiGraphics;

public interface IRecipeCategory<T> {
	RecipeType<T> getRecipeType();
	void setRecipe(IRecipeLayoutBuilder builder, T recipe, IFocusGroup focuses);
	/**
	 * Abstract here, while JEI gives draw an empty default body.
	 */
	void draw(T recipe, IRecipeSlotsView view, GuiGraphics g, double mouseX, double mouseY);
}
