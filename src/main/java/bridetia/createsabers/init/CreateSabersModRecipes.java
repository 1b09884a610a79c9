/*
 * Registers the recipe type and the recipe serializer for saber table recipes. They go in two
 * separate registers, and each must be attached for its entry to exist.
 */
package bridetia.createsabers.init;

import bridetia.createsabers.recipe.SaberTableRecipe;
import bridetia.createsabers.recipe.SaberTableRecipeSerializer;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CreateSabersModRecipes {
	public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
			DeferredRegister.create(Registries.RECIPE_TYPE, "create_sabers");

	public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
			DeferredRegister.create(Registries.RECIPE_SERIALIZER, "create_sabers");

	/**
	 * The type is only an identity used to select matching recipes, so an anonymous instance is
	 * enough. toString is written out by hand so logs show a readable id instead of the anonymous
	 * class name.
	 */
	public static final DeferredHolder<RecipeType<?>, RecipeType<SaberTableRecipe>> SABER_TABLE_TYPE =
			RECIPE_TYPES.register("saber_table", () -> new RecipeType<>() {
				@Override
				public String toString() {
					return "create_sabers:saber_table";
				}
			});

	/**
	 * Recipe data whose type field is create_sabers:saber_table is decoded by this serializer,
	 * which is created once when the register runs.
	 */
	public static final DeferredHolder<RecipeSerializer<?>, SaberTableRecipeSerializer> SABER_TABLE_SERIALIZER =
			RECIPE_SERIALIZERS.register("saber_table", SaberTableRecipeSerializer::new);
}
