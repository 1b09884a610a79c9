/*
 * On a hit, acts only when the target is a server player. It looks up Laceration in the target
 * level's enchantment registry and, when the stack has a level above zero, sends that player an
 * empty SaberLacerationPacket.
 */
package bridetia.createsabers.item;

import bridetia.createsabers.init.CreateSabersModEnchantments;
import bridetia.createsabers.network.SaberLacerationPacket;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * A player hit by a saber carrying Laceration has its screen pulse red on its own client.
 */
public final class SaberLaceration {
	private SaberLaceration() {}

	public static void triggerIfEnchanted(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		if (!(target instanceof ServerPlayer player))
			return;
		// get returns empty when Laceration is not in the registry, and in that case no packet is
		// sent.
		target.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(CreateSabersModEnchantments.LACERATION)
				.filter(laceration -> EnchantmentHelper.getItemEnchantmentLevel(laceration, stack) > 0)
				.ifPresent(laceration -> PacketDistributor.sendToPlayer(player, new SaberLacerationPacket()));
	}
}
