/*
 * Describes a saber table craft: one main item on the table, a list of orbit ingredients around
 * it, a processing time and a result with a drop chance. Instances are decoded from data by CODEC
 * or received over the network by STREAM_CODEC, both built from the getters and constructor.
 * matches decides whether the table's contents fit, while rollResult produces the actual output,
 * applying the chance and copying a dye colour from a flagged orbit item. assemble and
 * getResultItem return only the plain result item.
 */
package bridetia.createsabers.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import bridetia.createsabers.init.CreateSabersModRecipes;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.util.RecipeMatcher;

public class SaberTableRecipe implements Recipe<SaberTableRecipeInput> {

    /**
     * The JSON key "ingredient" holds a list of orbit ingredients, not a single one; "results"
     * holds one result object.
     */
    public static final MapCodec<SaberTableRecipe> CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    BuiltInRegistries.ITEM.byNameCodec().fieldOf("item")
                            .forGetter(SaberTableRecipe::getMainItem),
                    SaberTableIngredient.CODEC.listOf().fieldOf("ingredient")
                            .forGetter(SaberTableRecipe::getOrbitIngredients),
                    Codec.INT.fieldOf("processing_time")
                            .forGetter(SaberTableRecipe::getProcessingTime),
                    SaberTableRecipeResult.CODEC.fieldOf("results")
                            .forGetter(SaberTableRecipe::getResult)
            ).apply(instance, SaberTableRecipe::new));

    /**
     * Field order here must match the constructor parameters: item, orbit list, time as a var-int,
     * result.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SaberTableRecipe> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.registry(Registries.ITEM), SaberTableRecipe::getMainItem,
                    SaberTableIngredient.STREAM_CODEC.apply(ByteBufCodecs.list()), SaberTableRecipe::getOrbitIngredients,
                    ByteBufCodecs.VAR_INT, SaberTableRecipe::getProcessingTime,
                    SaberTableRecipeResult.STREAM_CODEC, SaberTableRecipe::getResult,
                    SaberTableRecipe::new
            );

    private final Item mainItem;
    private final List<SaberTableIngredient> orbitIngredients;
    private final int processingTime;
    private final SaberTableRecipeResult result;

    public SaberTableRecipe(Item mainItem, List<SaberTableIngredient> orbitIngredients, int processingTime, SaberTableRecipeResult result) {
        this.mainItem = mainItem;
        this.orbitIngredients = orbitIngredients;
        this.processingTime = processingTime;
        this.result = result;
    }

    public Item getMainItem() {
        return mainItem;
    }

    public List<SaberTableIngredient> getOrbitIngredients() {
        return orbitIngredients;
    }

    public int getProcessingTime() {
        return processingTime;
    }

    public SaberTableRecipeResult getResult() {
        return result;
    }

    /**
     * The main item is matched by exact item only, ignoring components. The orbit items must match
     * one-to-one in count. RecipeMatcher finds an assignment in any order and returns null when
     * none exists; for example, ingredients dust, dust, nugget accept nugget, dust, dust but
     * reject dust, dust, dust.
     */
    @Override
    public boolean matches(SaberTableRecipeInput input, Level level) {
        if (!input.main().is(mainItem)) return false;

        List<ItemStack> orbitItems = input.orbitItems();
        if (orbitItems.size() != orbitIngredients.size()) return false;

        List<Ingredient> ingredients = orbitIngredients.stream()
                .map(SaberTableIngredient::ingredient)
                .toList();
        return RecipeMatcher.findMatches(orbitItems, ingredients) != null;
    }

    @Override
    public ItemStack assemble(SaberTableRecipeInput input, HolderLookup.Provider registryAccess) {
        return new ItemStack(result.id());
    }

    /**
     * chance is a percentage. nextFloat() * 100 lies in [0, 100), so 100 always succeeds, 0 always
     * yields EMPTY, and 25 succeeds only when the roll is below 25.
     */
    public ItemStack rollResult(RandomSource random, List<ItemStack> orbitItems) {
        if (random.nextFloat() * 100 >= result.chance()) {
            return ItemStack.EMPTY;
        }

        ItemStack resultStack = new ItemStack(result.id());

        // Only the stack picked by findColorSource is checked; if it has no dyed colour, the
        // result stays undyed even when another orbit item is dyed.
        findColorSource(orbitItems).ifPresent(colorStack -> {
            DyedItemColor dyedColor = colorStack.get(DataComponents.DYED_COLOR);
            if (dyedColor != null) {
                resultStack.set(DataComponents.DYED_COLOR, dyedColor);
            }
        });

        return resultStack;
    }

    /**
     * Searches flagged ingredients in list order and, for each, the orbit items in order,
     * returning the first stack that matches. A stack can be chosen even if the matcher paired it
     * with a different ingredient.
     */
    private Optional<ItemStack> findColorSource(List<ItemStack> orbitItems) {
        for (SaberTableIngredient orbitIngredient : orbitIngredients) {
            if (!orbitIngredient.colorSource()) continue;

            for (ItemStack stack : orbitItems) {
                if (orbitIngredient.ingredient().test(stack)) {
                    return Optional.of(stack);
                }
            }
        }

        return Optional.empty();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registryAccess) {
        return new ItemStack(result.id());
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return CreateSabersModRecipes.SABER_TABLE_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return CreateSabersModRecipes.SABER_TABLE_TYPE.get();
    }
}
