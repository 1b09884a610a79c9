/*
 * Client side of saber blocking. isBlockingLocally checks that the local player is using exactly
 * the given stack and that it is a lit saber. onClientTick sends a SaberBlockRefreshPacket on each
 * tick while use is held, flagging whether the saber is in the off hand.
 */
package bridetia.createsabers.client;

import bridetia.createsabers.item.SaberBlocking;
import bridetia.createsabers.network.SaberBlockRefreshPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * While the local player holds use on a lit saber, asks the server every client tick to keep its
 * block window open.
 */
@EventBusSubscriber(value = Dist.CLIENT, modid = "create_sabers")
public final class SaberBlockInputHandler {
	private SaberBlockInputHandler() {}

	public static boolean isBlockingLocally(ItemStack stack) {
		LocalPlayer player = Minecraft.getInstance().player;
		// The == test matches the very stack object in use, so an equal copy of that saber does
		// not count as blocking.
		return player != null && player.isUsingItem() && player.getUseItem() == stack && SaberBlocking.isLitSaber(stack);
	}

	@SubscribeEvent
	static void onClientTick(ClientTickEvent.Post event) {
		LocalPlayer player = Minecraft.getInstance().player;
		// Sending stops on the first tick after use ends; the packet carries only whether the off
		// hand holds the saber.
		if (player != null && player.isUsingItem() && SaberBlocking.isLitSaber(player.getUseItem()))
			PacketDistributor.sendToServer(new SaberBlockRefreshPacket(player.getUsedItemHand() == InteractionHand.OFF_HAND));
	}
}
