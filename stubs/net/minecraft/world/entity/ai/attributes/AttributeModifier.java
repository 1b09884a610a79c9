// Stand-in for Minecraft's AttributeModifier, with its codecs.
package net.minecraft.world.entity.ai.attributes;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.StringRepresentable;

public record AttributeModifier(ResourceLocation id, double amount, Operation operation) {
	public static final MapCodec<AttributeModifier> MAP_CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
			ResourceLocation.CODEC.fieldOf("id").forGetter(AttributeModifier::id),
			Codec.DOUBLE.fieldOf("amount").forGetter(AttributeModifier::amount),
			Operation.CODEC.fieldOf("operation").forGetter(AttributeModifier::operation)).apply(i, AttributeModifier::new));
	public static final Codec<AttributeModifier> CODEC = MAP_CODEC.codec();

	public enum Operation implements StringRepresentable {
		ADD_VALUE, ADD_MULTIPLIED_BASE, ADD_MULTIPLIED_TOTAL;

		public static final Codec<Operation> CODEC = StringRepresentable.fromEnum(Operation::values);

		public String getSerializedName() { return name().toLowerCase(java.util.Locale.ROOT); }
	}
}
