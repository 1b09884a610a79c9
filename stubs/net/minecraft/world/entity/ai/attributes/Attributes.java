// Stand-in for Minecraft's Attributes: the vanilla attributes used here.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Attributes {
	public static final Holder<Attribute> ATTACK_DAMAGE = register("generic.attack_damage", 2);
	public static final Holder<Attribute> ATTACK_SPEED = register("generic.attack_speed", 4);
	public static final Holder<Attribute> MAX_HEALTH = register("generic.max_health", 20);
	public static final Holder<Attribute> MOVEMENT_SPEED = register("generic.movement_speed", 0.7);

	private static Holder<Attribute> register(String name, double value) {
		// Unlike Minecraft's RangedAttribute entries, these plain attributes have no minimum or
		// maximum.
		return Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, ResourceLocation.withDefaultNamespace(name), new Attribute("attribute.name." + name, value));
	}

	public static Holder<Attribute> bootstrap(Registry<Attribute> registry) { return MAX_HEALTH; }
}
