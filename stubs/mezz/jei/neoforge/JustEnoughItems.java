// Stand-in for JEI's mod: runs the @JeiPlugin classes, recording what they register.
package mezz.jei.neoforge;

import java.util.*;

import mezz.jei.api.*;
import mezz.jei.api.gui.builder.*;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.*;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RecipesUpdatedEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod("jei")
public class JustEnoughItems implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration {
	public static final Map<RecipeType<?>, IRecipeCategory<?>> CATEGORIES = new HashMap<>();
	public static final Map<RecipeType<?>, List<Object>> RECIPES = new HashMap<>(), CATALYSTS = new HashMap<>();

	public JustEnoughItems() { NeoForge.EVENT_BUS.addListener(RecipesUpdatedEvent.class, e -> load()); }

	void load() {
		CATEGORIES.clear();
		RECIPES.clear();
		CATALYSTS.clear();
		List<IModPlugin> plugins = new ArrayList<>();
		for (Class<?> c : ModLoader.CLASSES) {
			if (!c.isAnnotationPresent(JeiPlugin.class)) continue;
			try {
				plugins.add((IModPlugin) c.getConstructor().newInstance());
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		plugins.forEach(p -> p.registerCategories(this));
		plugins.forEach(p -> p.registerRecipes(this));
		plugins.forEach(p -> p.registerRecipeCatalysts(this));
	}

	public void addRecipeCategories(IRecipeCategory<?>... categories) { for (var c : categories) CATEGORIES.put(c.getRecipeType(), c); }
	public <T> void addRecipes(RecipeType<T> type, List<T> recipes) { RECIPES.computeIfAbsent(type, k -> new ArrayList<>()).addAll(recipes); }
	public void addRecipeCatalyst(ItemStack catalyst, RecipeType<?>... types) { for (var t : types) CATALYSTS.computeIfAbsent(t, k -> new ArrayList<>()).add(catalyst); }

	public static <T> List<Slot> show(IRecipeCategory<T> category, T recipe, GuiGraphics g) {
		List<Slot> slots = new ArrayList<>();
		// Always passes an empty focus group, while JEI passes the ingredients the user is looking
		// up.
		category.setRecipe((role, x, y) -> {
			Slot s = new Slot(role, x, y, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
			slots.add(s);
			return s;
		}, recipe, new IFocusGroup() {});
		// Always draws with the mouse at 0, 0 and an empty slots view, while JEI passes the cursor
		// position.
		category.draw(recipe, new IRecipeSlotsView() {}, g, 0, 0);
		return slots;
	}

	public record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks, List<IDrawable> backgrounds, List<IRecipeSlotRichTooltipCallback> tooltips)
			implements IRecipeSlotBuilder, IRecipeSlotRichTooltipCallback.IRecipeSlotView {
		/**
		 * Ignores the x and y offsets, which JEI uses to move the background away from the slot.
		 */
		public Slot setBackground(IDrawable background, int x, int y) { backgrounds.add(background); return this; }
		public Slot addItemStack(ItemStack stack) { stacks.add(stack); return this; }
		public Slot addItemStacks(List<ItemStack> list) { stacks.addAll(list); return this; }
		public Slot addIngredients(Ingredient i) { return addItemStacks(List.of(i.getItems())); }
		public Slot addRichTooltipCallback(IRecipeSlotRichTooltipCallback c) { tooltips.add(c); return this; }
	}
}
