// Stand-in for Minecraft's ItemAttributeModifiers: attribute modifiers.
package net.minecraft.world.item.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;

public record ItemAttributeModifiers(List<Entry> modifiers) {
	public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(List.of());
	/**
	 * Lacks Minecraft's show_in_tooltip flag and bare-list form; only an object with a modifiers
	 * list decodes.
	 */
	public static final Codec<ItemAttributeModifiers> CODEC = Entry.CODEC.listOf().fieldOf("modifiers").xmap(ItemAttributeModifiers::new, ItemAttributeModifiers::modifiers).codec();
	public void forEach(EquipmentSlot slot, BiConsumer<Holder<Attribute>, AttributeModifier> action) {
		for (Entry e : modifiers) if (e.slot.test(slot)) action.accept(e.attribute, e.modifier);
	}
	public record Entry(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {
		public static final Codec<Entry> CODEC = RecordCodecBuilder.create(i -> i.group(BuiltInRegistries.ATTRIBUTE.holderByNameCodec().fieldOf("type").forGetter(Entry::attribute),
				AttributeModifier.MAP_CODEC.forGetter(Entry::modifier), EquipmentSlotGroup.CODEC.optionalFieldOf("slot", EquipmentSlotGroup.ANY).forGetter(Entry::slot)).apply(i, Entry::new));
	}
}
