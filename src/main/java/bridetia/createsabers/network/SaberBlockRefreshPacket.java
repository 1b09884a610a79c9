package bridetia.createsabers.network;

import bridetia.createsabers.CreateSabersMod;
import bridetia.createsabers.item.SaberBlockState;
import bridetia.createsabers.item.SaberBlocking;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/** C2S: client asks the server to keep the saber block alive for the given hand.
 *
 * <p>On the server: if the held item is a lit saber, refresh the block timer
 * and start using the item if the player isn't already using one. */
public record SaberBlockRefreshPacket(boolean offHand) implements CustomPacketPayload {
    public static final Type<SaberBlockRefreshPacket> TYPE = new Type<>(CreateSabersMod.asResource("saber_block_refresh"));
    public static final StreamCodec<FriendlyByteBuf, SaberBlockRefreshPacket> STREAM_CODEC =
            StreamCodec.ofMember(SaberBlockRefreshPacket::encode, SaberBlockRefreshPacket::decode);

    @Override
    public Type<SaberBlockRefreshPacket> type() {
        return TYPE;
    }

    public static void encode(SaberBlockRefreshPacket pkt, FriendlyByteBuf buf) {
        buf.writeBoolean(pkt.offHand());
    }

    public static SaberBlockRefreshPacket decode(FriendlyByteBuf buf) {
        return new SaberBlockRefreshPacket(buf.readBoolean());
    }

    public static void handle(SaberBlockRefreshPacket pkt, IPayloadContext ctx) {
        // Packet handlers run off the main server thread, so reading the player and changing its
        // state is deferred onto the main thread.
        ctx.enqueueWork(() -> {
            ServerPlayer sp = ctx.player() instanceof ServerPlayer player ? player : null;
            // No sender means the packet did not come from a connected player; nothing to refresh.
            if (sp == null) return;
            InteractionHand hand = pkt.offHand() ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
            ItemStack stack = sp.getItemInHand(hand);
            // Requests for any stack that is not a lit saber are ignored, so a client cannot block
            // with other items.
            if (!SaberBlocking.isLitSaber(stack)) return;
            // Refresh the block state with the current game time.
            SaberBlockState.refresh(sp, sp.level().getGameTime());
            if (!sp.isUsingItem()) {
                // Guarded so a repeated refresh does not call startUsingItem again while
                // isUsingItem reports true.
                sp.startUsingItem(hand);
            }
        });
    }
}
