// Stand-in for Minecraft's AttributeInstance: base value plus modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;

/**
 * Unlike Minecraft, permanent and transient modifiers are kept in one map, so nothing here marks
 * which ones would be saved.
 */
public class AttributeInstance {
	private final Map<ResourceLocation, AttributeModifier> modifiers = new LinkedHashMap<>();
	private double baseValue;

	public AttributeInstance(Holder<Attribute> attribute) { baseValue = attribute.value().getDefaultValue(); }

	public void setBaseValue(double value) { baseValue = value; }
	public boolean removeModifier(ResourceLocation id) { return modifiers.remove(id) != null; }
	public void addPermanentModifier(AttributeModifier modifier) { addTransientModifier(modifier); }

	public void addTransientModifier(AttributeModifier modifier) {
		if (modifiers.putIfAbsent(modifier.id(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied");
	}

	/**
	 * Unlike Minecraft, the total is recomputed on every call and never passed through the
	 * attribute's sanitizeValue, so no range clamp applies.
	 */
	public double getValue() {
		double sum = baseValue;
		for (AttributeModifier m : modifiers.values()) if (m.operation() == Operation.ADD_VALUE) sum += m.amount();
		double value = sum;
		for (AttributeModifier m : modifiers.values()) if (m.operation() == Operation.ADD_MULTIPLIED_BASE) value += sum * m.amount();
		for (AttributeModifier m : modifiers.values()) if (m.operation() == Operation.ADD_MULTIPLIED_TOTAL) value *= 1 + m.amount();
		return value;
	}
}
