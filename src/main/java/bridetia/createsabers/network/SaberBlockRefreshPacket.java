package bridetia.createsabers.network;

import java.util.function.Supplier;

import bridetia.createsabers.item.SaberBlockState;
import bridetia.createsabers.item.SaberBlocking;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/** C2S: client asks the server to keep the saber block alive for the given hand.
 *
 * <p>On the server: if the held item is a lit saber, refresh the block timer
 * and start using the item if the player isn't already using one. */
public record SaberBlockRefreshPacket(boolean offHand) {

    public static void encode(SaberBlockRefreshPacket pkt, FriendlyByteBuf buf) {
        buf.writeBoolean(pkt.offHand());
    }

    public static SaberBlockRefreshPacket decode(FriendlyByteBuf buf) {
        return new SaberBlockRefreshPacket(buf.readBoolean());
    }

    public static void handle(SaberBlockRefreshPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // Packet handlers run off the main server thread, so reading the player and changing its
        // state is deferred onto the main thread.
        ctx.enqueueWork(() -> {
            ServerPlayer sp = ctx.getSender();
            // No sender means the packet did not come from a connected player; nothing to refresh.
            if (sp == null) return;
            InteractionHand hand = pkt.offHand() ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
            ItemStack stack = sp.m_21120_(hand);
            // Requests for any stack that is not a lit saber are ignored, so a client cannot block
            // with other items.
            if (!SaberBlocking.isLitSaber(stack)) return;
            // Refresh the block state with the current game time.
            SaberBlockState.refresh(sp, sp.m_9236_().m_46467_());
            if (!sp.m_6117_()) {
                // Guarded so a repeated refresh does not call m_6672_ again while m_6117_ reports
                // true.
                sp.m_6672_(hand);
            }
        });
        // Marked handled at once; the queued work still runs later on the main thread.
        ctx.setPacketHandled(true);
    }
}
