package bridetia.createsabers.network;

import java.util.function.Supplier;

import bridetia.createsabers.client.SaberLacerationOverlay;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** S2C: tells the client to pulse the laceration overlay. Empty payload;
 * the overlay state is driven entirely client-side. */
public record SaberLacerationPacket() {

    /**
     * Encode writes nothing and decode reads nothing; the two must stay in step.
     */
    public static void encode(SaberLacerationPacket pkt, FriendlyByteBuf buf) { /* no payload */ }

    public static SaberLacerationPacket decode(FriendlyByteBuf buf) {
        return new SaberLacerationPacket();
    }

    public static void handle(SaberLacerationPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // Deferred so the overlay is touched on the client main thread.
        ctx.enqueueWork(SaberLacerationOverlay::trigger);
        ctx.setPacketHandled(true);
    }
}
