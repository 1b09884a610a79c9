// Stand-in for Create's CreateRecipeCategory: a JEI category over RecipeHolders; its Builder is its Info.
package com.simibubi.create.compat.jei.category;

import java.util.*;
import java.util.function.Supplier;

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

	public RecipeType<RecipeHolder<T>> getRecipeType() { return info.recipeType; }
	public void registerRecipes(IRecipeRegistration registration) { registration.addRecipes(getRecipeType(), info.recipes()); }
	public void registerCatalysts(IRecipeCatalystRegistration registration) { info.catalysts.forEach(s -> registration.addRecipeCatalyst(s.get(), getRecipeType())); }
	public static IDrawable getRenderedSlot() { return AllGuiTextures.JEI_SLOT; }
	public static IDrawable getRenderedSlot(float chance) { return chance == 1 ? AllGuiTextures.JEI_SLOT : AllGuiTextures.JEI_CHANCE_SLOT; }
	public void setRecipe(IRecipeLayoutBuilder builder, RecipeHolder<T> holder, IFocusGroup focuses) { setRecipe(builder, holder.value(), focuses); }
	protected abstract void setRecipe(IRecipeLayoutBuilder builder, T recipe, IFocusGroup focuses);
	public void draw(RecipeHolder<T> holder, IRecipeSlotsView slots, GuiGraphics graphics, double mouseX, double mouseY) { draw(holder.value(), slots, graphics, mouseX, mouseY); }
	protected void draw(T recipe, IRecipeSlotsView slots, GuiGraphics graphics, double mouseX, double mouseY) {}

	public static class Info<T extends Recipe<?>> {
		public RecipeType<RecipeHolder<T>> recipeType;
		public final List<Supplier<?>> recipeTypes = new ArrayList<>();
		public final List<Supplier<ItemStack>> catalysts = new ArrayList<>();
		public int width, height;
		public ItemStack icon;

		// Read from the client level's recipe manager whenever JEI asks.
		@SuppressWarnings({"unchecked", "rawtypes"})
		public List<RecipeHolder<T>> recipes() {
			List list = new ArrayList<>();
			for (Supplier<?> type : recipeTypes) list.addAll(Minecraft.getInstance().level.getRecipeManager().getAllRecipesFor((net.minecraft.world.item.crafting.RecipeType) type.get()));
			return list;
		}
	}

	public interface Factory<T extends Recipe<?>> {
		CreateRecipeCategory<T> create(Info<T> info);
	}

	public static class Builder<T extends Recipe<?>> extends Info<T> {
		public Builder(Class<? extends T> recipeClass) {}
		public Builder<T> addTypedRecipes(Supplier<? extends net.minecraft.world.item.crafting.RecipeType<? extends T>> type) { recipeTypes.add(type); return this; }
		public Builder<T> catalyst(Supplier<ItemLike> item) { catalysts.add(() -> new ItemStack(item.get())); return this; }
		public Builder<T> itemIcon(ItemLike item) { icon = new ItemStack(item); return this; }
		public Builder<T> emptyBackground(int width, int height) { this.width = width; this.height = height; return this; }

		@SuppressWarnings({"unchecked", "rawtypes"})
		public <C extends CreateRecipeCategory<T>> C build(ResourceLocation id, Factory<T> factory) {
			recipeType = new RecipeType<>(id, (Class) RecipeHolder.class);
			return (C) factory.create(this);
		}
	}
}
