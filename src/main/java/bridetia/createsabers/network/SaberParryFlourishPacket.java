package bridetia.createsabers.network;

import java.util.function.Supplier;

import bridetia.createsabers.client.SaberGuardFlourish;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** S2C: pop the guard-flourish overlay. Empty payload;
 * trigger is driven entirely client-side. */
public record SaberParryFlourishPacket() {

    public static void encode(SaberParryFlourishPacket pkt, FriendlyByteBuf buf) { /* no payload */ }

    public static SaberParryFlourishPacket decode(FriendlyByteBuf buf) {
        return new SaberParryFlourishPacket();
    }

    public static void handle(SaberParryFlourishPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // The game time is read when the queued work runs, not when the packet arrives.
        ctx.enqueueWork(() -> SaberGuardFlourish.trigger(Minecraft.m_91087_().f_91073_.m_46467_()));
        ctx.setPacketHandled(true);
    }
}
