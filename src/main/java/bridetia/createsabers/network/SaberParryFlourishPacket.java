/*
 * Defines an empty server-to-client payload whose arrival fires the guard-flourish overlay; encode
 * and decode write and read no bytes. handle queues work that reads the client level's current
 * game time and passes it to SaberGuardFlourish.trigger. The trigger is therefore stamped with the
 * client's own clock, because the server sends no time value.
 */
package bridetia.createsabers.network;

import bridetia.createsabers.CreateSabersMod;
import bridetia.createsabers.client.SaberGuardFlourish;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/** S2C: pop the guard-flourish overlay. Empty payload;
 * trigger is driven entirely client-side. */
public record SaberParryFlourishPacket() implements CustomPacketPayload {
    public static final Type<SaberParryFlourishPacket> TYPE = new Type<>(CreateSabersMod.asResource("saber_parry_flourish"));
    public static final StreamCodec<FriendlyByteBuf, SaberParryFlourishPacket> STREAM_CODEC =
            StreamCodec.ofMember(SaberParryFlourishPacket::encode, SaberParryFlourishPacket::decode);

    @Override
    public Type<SaberParryFlourishPacket> type() {
        return TYPE;
    }

    public static void encode(SaberParryFlourishPacket pkt, FriendlyByteBuf buf) { /* no payload */ }

    public static SaberParryFlourishPacket decode(FriendlyByteBuf buf) {
        return new SaberParryFlourishPacket();
    }

    public static void handle(SaberParryFlourishPacket pkt, IPayloadContext ctx) {
        // This dereferences Minecraft.getInstance().level inside the queued task, so a client
        // level must be loaded when the work runs.
        ctx.enqueueWork(() -> SaberGuardFlourish.trigger(Minecraft.getInstance().level.getGameTime()));
    }
}
