package bridetia.createsabers.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * Per-stack saber state: {@code on} tells whether the blade is lit, and {@code itemKey} is an
 * optional per-stack UUID that keys the client-side animation state. An empty key means the stack
 * has not been assigned one yet.
 */
public record SaberActivation(boolean on, Optional<UUID> itemKey) {
    /**
     * Lit with no key, so stacks without the component count as lit.
     */
    public static final SaberActivation DEFAULT = new SaberActivation(true, Optional.empty());

    /**
     * "on" is required; "item_key" is left out when the key is empty.
     */
    public static final Codec<SaberActivation> CODEC = RecordCodecBuilder.create(in -> in.group(
            Codec.BOOL.fieldOf("on").forGetter(SaberActivation::on),
            UUIDUtil.CODEC
                    .optionalFieldOf("item_key")
                    .forGetter(SaberActivation::itemKey))
            .apply(in, SaberActivation::new));

    /**
     * On the network, the key is sent as a presence flag followed by the UUID.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SaberActivation> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.BOOL,
                    SaberActivation::on,
                    ByteBufCodecs.optional(UUIDUtil.STREAM_CODEC),
                    SaberActivation::itemKey,
                    SaberActivation::new);
}
