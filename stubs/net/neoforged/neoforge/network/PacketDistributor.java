// Stand-in for NeoForge's PacketDistributor: in-process, through the StreamCodec.
package net.neoforged.neoforge.network;

import java.util.concurrent.CompletableFuture;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public final class PacketDistributor {
	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		Player sender = ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayer(Minecraft.getInstance().player.getUUID());
		deliver(payload, true, sender);
		for (CustomPacketPayload p : payloads) deliver(p, true, sender);
	}

	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		Player local = Minecraft.getInstance().player;
		// A player other than the local one receives nothing here; NeoForge sends the payload to
		// that player over their connection.
		Player receiver = local.getUUID().equals(player.getUUID()) ? local : null;
		deliver(payload, false, receiver);
		for (CustomPacketPayload p : payloads) deliver(p, false, receiver);
	}

	private record Context(Player player) implements IPayloadContext {
		/**
		 * Runs the task at once on the calling thread; NeoForge schedules it on the game's main
		 * thread.
		 */
		public CompletableFuture<Void> enqueueWork(Runnable task) { return CompletableFuture.runAsync(task, Runnable::run); }
	}

	@SuppressWarnings("unchecked")
	private static <T extends CustomPacketPayload> void deliver(T payload, boolean toServer, Player receiver) {
		var reg = (PayloadRegistrar.Registration<T>) PayloadRegistrar.PAYLOADS.get(payload.type().id());
		if (reg == null || !(toServer ? reg.toServer() : reg.toClient())) throw new IllegalStateException("Unregistered payload " + payload.type().id());
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), ServerLifecycleHooks.getCurrentServer().registryAccess());
		reg.codec().encode(buf, payload);
		T received = reg.codec().decode(buf);
		if (receiver != null) reg.handler().handle(received, new Context(receiver));
	}
}
