// Stand-in for JEI's mod: on RecipesUpdatedEvent runs the @JeiPlugin classes and records what they register.
package mezz.jei.neoforge;

import java.util.*;

import mezz.jei.api.*;
import mezz.jei.api.gui.builder.*;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.*;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RecipesUpdatedEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod("jei")
public class JustEnoughItems {
	public static final Map<RecipeType<?>, IRecipeCategory<?>> CATEGORIES = new HashMap<>();
	public static final Map<RecipeType<?>, List<Object>> RECIPES = new HashMap<>();
	public static final Map<RecipeType<?>, List<ItemStack>> CATALYSTS = new HashMap<>();

	public JustEnoughItems() { NeoForge.EVENT_BUS.addListener(RecipesUpdatedEvent.class, e -> load()); }

	static void load() {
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
		plugins.forEach(p -> p.registerCategories(cs -> Arrays.stream(cs).forEach(c -> CATEGORIES.put(c.getRecipeType(), c))));
		plugins.forEach(p -> p.registerRecipes(new IRecipeRegistration() {
			public <T> void addRecipes(RecipeType<T> type, List<T> recipes) { RECIPES.computeIfAbsent(type, k -> new ArrayList<>()).addAll(recipes); }
		}));
		plugins.forEach(p -> p.registerRecipeCatalysts((stack, types) -> Arrays.stream(types).forEach(t -> CATALYSTS.computeIfAbsent(t, k -> new ArrayList<>()).add(stack))));
	}

	// Stand-in only: showing a recipe lays it out, then draws it.
	public static <T> Layout show(IRecipeCategory<T> category, T recipe, GuiGraphics graphics) {
		Layout layout = new Layout(new ArrayList<>());
		category.setRecipe(layout, recipe, new IFocusGroup() {});
		category.draw(recipe, layout, graphics, 0, 0);
		return layout;
	}

	public record Layout(List<Slot> slots) implements IRecipeLayoutBuilder, IRecipeSlotsView {
		public Slot addSlot(RecipeIngredientRole role, int x, int y) {
			Slot slot = new Slot(role, x, y, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
			slots.add(slot);
			return slot;
		}
	}

	public record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks, List<IDrawable> backgrounds,
			List<IRecipeSlotRichTooltipCallback> tooltips) implements IRecipeSlotBuilder, IRecipeSlotRichTooltipCallback.IRecipeSlotView {
		public Slot setBackground(IDrawable background, int x, int y) { backgrounds.add(background); return this; }
		public Slot addItemStack(ItemStack stack) { stacks.add(stack); return this; }
		public Slot addItemStacks(List<ItemStack> list) { stacks.addAll(list); return this; }
		public Slot addIngredients(Ingredient ingredient) { return addItemStacks(List.of(ingredient.getItems())); }
		public Slot addRichTooltipCallback(IRecipeSlotRichTooltipCallback callback) { tooltips.add(callback); return this; }
	}
}
