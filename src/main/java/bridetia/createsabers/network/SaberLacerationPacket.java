/*
 * Defines a server-to-client payload that carries no bytes. encode writes nothing and decode
 * builds a fresh instance, so the packet's type id is its whole message. On receipt, handle passes
 * SaberLacerationOverlay.trigger to the context's enqueueWork rather than calling it straight from
 * the network handler.
 */
package bridetia.createsabers.network;

import bridetia.createsabers.CreateSabersMod;
import bridetia.createsabers.client.SaberLacerationOverlay;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/** S2C: tells the client to pulse the laceration overlay. Empty payload;
 * the overlay state is driven entirely client-side. */
public record SaberLacerationPacket() implements CustomPacketPayload {
    public static final Type<SaberLacerationPacket> TYPE = new Type<>(CreateSabersMod.asResource("saber_laceration"));
    public static final StreamCodec<FriendlyByteBuf, SaberLacerationPacket> STREAM_CODEC =
            StreamCodec.ofMember(SaberLacerationPacket::encode, SaberLacerationPacket::decode);

    @Override
    public Type<SaberLacerationPacket> type() {
        return TYPE;
    }

    /**
     * Nothing is written here, so decode must read nothing; adding a field means changing encode
     * and decode together.
     */
    public static void encode(SaberLacerationPacket pkt, FriendlyByteBuf buf) { /* no payload */ }

    public static SaberLacerationPacket decode(FriendlyByteBuf buf) {
        return new SaberLacerationPacket();
    }

    public static void handle(SaberLacerationPacket pkt, IPayloadContext ctx) {
        // Each packet that arrives queues one trigger call.
        ctx.enqueueWork(SaberLacerationOverlay::trigger);
    }
}
