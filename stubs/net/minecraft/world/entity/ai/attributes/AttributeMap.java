// Stand-in for Minecraft's AttributeMap: instances made on first use.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.core.Holder;

public class AttributeMap {
	private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

	/**
	 * Unlike Minecraft, which gives null for an attribute the entity does not have, this creates
	 * an instance for any attribute on first use.
	 */
	public AttributeInstance getInstance(Holder<Attribute> attribute) { return instances.computeIfAbsent(attribute.value(), a -> new AttributeInstance(attribute)); }
	public double getValue(Holder<Attribute> attribute) { return getInstance(attribute).getValue(); }
}
