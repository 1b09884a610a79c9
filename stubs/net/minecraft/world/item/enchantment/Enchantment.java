// Stand-in for Minecraft's Enchantment: data-driven; only max_level is read.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public record Enchantment(int maxLevel) {
	public static final Codec<Enchantment> DIRECT_CODEC = Codec.intRange(1, 255).fieldOf("max_level").xmap(Enchantment::new, Enchantment::maxLevel).codec();
	/**
	 * Throws on unknown ids or missing registries; Minecraft's codec returns an error result.
	 */
	public static final Codec<Holder<Enchantment>> CODEC = Codec.create((h, ops) -> ResourceLocation.CODEC.encode(h.unwrapKey().orElseThrow().location(), ops).getOrThrow(),
			(tree, ops) -> ((RegistryOps<?>) ops).<Enchantment>getter(Registries.ENCHANTMENT).orElseThrow()
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.CODEC.decode(tree, ops).getOrThrow())));
	public int getMaxLevel() { return maxLevel; }
}
