/*
 * Connects the saber table recipe to the game's recipe system by returning its existing codecs.
 * The map codec reads recipe data files, and the stream codec syncs recipes to clients.
 */
package bridetia.createsabers.recipe;

import com.mojang.serialization.MapCodec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class SaberTableRecipeSerializer implements RecipeSerializer<SaberTableRecipe> {
    @Override
    public MapCodec<SaberTableRecipe> codec() {
        return SaberTableRecipe.CODEC;
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, SaberTableRecipe> streamCodec() {
        return SaberTableRecipe.STREAM_CODEC;
    }
}
