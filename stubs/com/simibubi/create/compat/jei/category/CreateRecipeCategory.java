// Stand-in for Create's CreateRecipeCategory (its Builder is its Info).
package com.simibubi.create.compat.jei.category;

import java.util.*;
import java.util.function.*;

import com.simibubi.create.foundation.gui.AllGuiTextures;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.ItemLike;

public abstract class CreateRecipeCategory<T extends Recipe<?>> implements IRecipeCategory<RecipeHolder<T>> {
	public final Info<T> info;

	public CreateRecipeCategory(Info<T> info) { this.info = info; }

	public RecipeType<RecipeHolder<T>> getRecipeType() { return info.type; }
	public void registerRecipes(IRecipeRegistration r) { r.addRecipes(info.type, info.recipes()); }
	public void registerCatalysts(IRecipeCatalystRegistration r) { info.catalysts.forEach(c -> r.addRecipeCatalyst(c.get(), info.type)); }
	public static IDrawable getRenderedSlot() { return getRenderedSlot(1); }
	public static IDrawable getRenderedSlot(float chance) { return chance == 1 ? AllGuiTextures.JEI_SLOT : AllGuiTextures.JEI_CHANCE_SLOT; }
	public void setRecipe(IRecipeLayoutBuilder b, RecipeHolder<T> h, IFocusGroup f) { setRecipe(b, h.value(), f); }
	protected abstract void setRecipe(IRecipeLayoutBuilder b, T recipe, IFocusGroup f);
	public void draw(RecipeHolder<T> h, IRecipeSlotsView v, GuiGraphics g, double x, double y) { draw(h.value(), v, g, x, y); }
	protected void draw(T recipe, IRecipeSlotsView v, GuiGraphics g, double x, double y) {}

	public static class Info<T extends Recipe<?>> {
		public RecipeType<RecipeHolder<T>> type;
		public final List<Supplier<?>> recipeTypes = new ArrayList<>();
		public final List<Supplier<ItemStack>> catalysts = new ArrayList<>();
		public int width, height;
		public ItemStack icon;

		public List<RecipeHolder<T>> recipes() {
			List list = new ArrayList<>();
			for (var t : recipeTypes) list.addAll(Minecraft.getInstance().level.getRecipeManager().getAllRecipesFor((net.minecraft.world.item.crafting.RecipeType) t.get()));
			return list;
		}
	}

	public static class Builder<T extends Recipe<?>> extends Info<T> {
		/**
		 * The recipe class is ignored here, so every recipe of an added type is listed; Create's
		 * builder keeps only recipes that are instances of it.
		 */
		public Builder(Class<? extends T> recipeClass) {}
		public Builder<T> addTypedRecipes(Supplier<? extends net.minecraft.world.item.crafting.RecipeType<? extends T>> t) { recipeTypes.add(t); return this; }
		public Builder<T> catalyst(Supplier<ItemLike> item) { catalysts.add(() -> new ItemStack(item.get())); return this; }
		public Builder<T> itemIcon(ItemLike item) { icon = new ItemStack(item); return this; }
		public Builder<T> emptyBackground(int w, int h) { width = w; height = h; return this; }
		public <C extends CreateRecipeCategory<T>> C build(ResourceLocation id, Function<Info<T>, C> factory) { type = new RecipeType(id, RecipeHolder.class); return factory.apply(this); }
	}
}
