// Stand-in for Minecraft's SwordItem: sword attack modifiers; does not stack.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class SwordItem extends Item {
	/**
	 * The tier is ignored, so the sword has no durability or tool component as Minecraft's tiered
	 * swords do.
	 */
	public SwordItem(Tier tier, Properties properties) { super(properties.stacksTo(1)); }
	public static ItemAttributeModifiers createAttributes(Tier tier, int attackDamage, float attackSpeed) {
		return new ItemAttributeModifiers(List.of(entry(Attributes.ATTACK_DAMAGE, "base_attack_damage", attackDamage + tier.getAttackDamageBonus()),
				entry(Attributes.ATTACK_SPEED, "base_attack_speed", attackSpeed)));
	}
	private static ItemAttributeModifiers.Entry entry(Holder<Attribute> attribute, String id, double amount) {
		return new ItemAttributeModifiers.Entry(attribute, new AttributeModifier(ResourceLocation.withDefaultNamespace(id), amount, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
	}
	public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) { return true; }
}
