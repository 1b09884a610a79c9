/*
 * Wraps a vanilla Ingredient with a color_source flag that marks which orbit item may lend its dye
 * colour to a saber table result. The map codec reads the ingredient's own fields inline beside
 * the flag, and the stream codec sends both fields over the network.
 */
package bridetia.createsabers.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.crafting.Ingredient;

public record SaberTableIngredient(
        Ingredient ingredient,
        boolean colorSource
) {
    /**
     * MAP_CODEC_NONEMPTY rejects an ingredient that matches nothing. color_source may be omitted
     * and then reads as false.
     */
    public static final MapCodec<SaberTableIngredient> MAP_CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance
                    .group(
                            Ingredient.MAP_CODEC_NONEMPTY.forGetter(SaberTableIngredient::ingredient),
                            Codec.BOOL.optionalFieldOf("color_source", false).forGetter(SaberTableIngredient::colorSource)
                    ).apply(instance, SaberTableIngredient::new));

    public static final Codec<SaberTableIngredient> CODEC = MAP_CODEC.codec();

    /**
     * Unlike the JSON form, the flag is always written, as a single boolean after the ingredient
     * contents.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SaberTableIngredient> STREAM_CODEC =
            StreamCodec.composite(
                    Ingredient.CONTENTS_STREAM_CODEC, SaberTableIngredient::ingredient,
                    ByteBufCodecs.BOOL, SaberTableIngredient::colorSource,
                    SaberTableIngredient::new
            );
}
