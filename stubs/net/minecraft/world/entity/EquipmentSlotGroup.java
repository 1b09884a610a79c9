// Stand-in for Minecraft's EquipmentSlotGroup: slots a modifier applies in.
package net.minecraft.world.entity;

import com.mojang.serialization.Codec;
import net.minecraft.util.StringRepresentable;

public enum EquipmentSlotGroup implements StringRepresentable {
	ANY, MAINHAND, OFFHAND, HAND;

	public static final Codec<EquipmentSlotGroup> CODEC = StringRepresentable.fromEnum(EquipmentSlotGroup::values);

	public boolean test(EquipmentSlot slot) { return this == ANY || this == HAND || name().equals(slot.name()); }
	public String getSerializedName() { return name().toLowerCase(java.util.Locale.ROOT); }
}
