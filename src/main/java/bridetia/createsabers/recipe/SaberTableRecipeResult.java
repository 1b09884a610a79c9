/*
 * Holds a saber table result: the output item and a percentage chance of producing it. The map
 * codec reads "id" as a registry item name and treats a missing "chance" as 100, so the result is
 * then always given. The stream codec sends the chance as a float followed by the item's registry
 * entry.
 */
package bridetia.createsabers.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.Item;

public record SaberTableRecipeResult(
        float chance,
        Item id
) {
    public static final MapCodec<SaberTableRecipeResult> CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    Codec.FLOAT.optionalFieldOf("chance", 100F).forGetter(SaberTableRecipeResult::chance),
                    BuiltInRegistries.ITEM.byNameCodec().fieldOf("id").forGetter(SaberTableRecipeResult::id)
            ).apply(instance, SaberTableRecipeResult::new));

    public static final StreamCodec<RegistryFriendlyByteBuf, SaberTableRecipeResult> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.FLOAT, SaberTableRecipeResult::chance,
                    ByteBufCodecs.registry(Registries.ITEM), SaberTableRecipeResult::id,
                    SaberTableRecipeResult::new
            );
}
