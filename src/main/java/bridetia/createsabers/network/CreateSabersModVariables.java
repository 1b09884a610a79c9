package bridetia.createsabers.network;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Registers this mod's payloads: the block refresh goes from client to server, laceration and the
 * parry flourish from server to client.
 */
@EventBusSubscriber(modid = "create_sabers", bus = EventBusSubscriber.Bus.MOD)
public class CreateSabersModVariables {
	@SubscribeEvent
	public static void registerPayloads(RegisterPayloadHandlersEvent event) {
		PayloadRegistrar registrar = event.registrar("1");
		registrar.playToServer(SaberBlockRefreshPacket.TYPE, SaberBlockRefreshPacket.STREAM_CODEC, SaberBlockRefreshPacket::handle);
		registrar.playToClient(SaberLacerationPacket.TYPE, SaberLacerationPacket.STREAM_CODEC, SaberLacerationPacket::handle);
		registrar.playToClient(SaberParryFlourishPacket.TYPE, SaberParryFlourishPacket.STREAM_CODEC, SaberParryFlourishPacket::handle);
	}
}
