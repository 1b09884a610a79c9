/*
 * Holds only a registry key for the laceration enchantment. The enchantment itself comes from data
 * and is looked up through this key.
 */
package bridetia.createsabers.init;

import bridetia.createsabers.CreateSabersMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

public class CreateSabersModEnchantments {
	public static final ResourceKey<Enchantment> LACERATION = ResourceKey.create(
			Registries.ENCHANTMENT, CreateSabersMod.asResource("laceration"));
}
