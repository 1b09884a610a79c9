// Stand-in for Minecraft's MobEffect: category, tick hooks, attribute modifiers.
package net.minecraft.world.effect;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.*;

public class MobEffect {
	private final Map<Holder<Attribute>, AttributeModifier> modifiers = new LinkedHashMap<>();

	/**
	 * Category and color are dropped here, while the game's MobEffect keeps both.
	 */
	protected MobEffect(MobEffectCategory category, int color) {}

	public boolean applyEffectTick(LivingEntity entity, int amplifier) { return true; }
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return false; }

	public String getDescriptionId() {
		ResourceLocation id = BuiltInRegistries.MOB_EFFECT.getKey(this);
		return "effect." + id.getNamespace() + "." + id.getPath().replace('/', '.');
	}

	public MobEffect addAttributeModifier(Holder<Attribute> attribute, ResourceLocation id, double amount, AttributeModifier.Operation operation) {
		modifiers.put(attribute, new AttributeModifier(id, amount, operation));
		return this;
	}

	public void addAttributeModifiers(AttributeMap map, int amplifier) {
		modifiers.forEach((a, m) -> map.getInstance(a).addPermanentModifier(new AttributeModifier(m.id(), m.amount() * (amplifier + 1), m.operation())));
	}

	public void removeAttributeModifiers(AttributeMap map) { modifiers.forEach((a, m) -> map.getInstance(a).removeModifier(m.id())); }
}
