// Stand-in for Minecraft's DyedItemColor: dye colour component.
package net.minecraft.world.item.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record DyedItemColor(int rgb, boolean showInTooltip) {
	/**
	 * Object form only; Minecraft's also accepts a bare int.
	 */
	public static final Codec<DyedItemColor> CODEC = RecordCodecBuilder.create(i -> i.group(Codec.INT.fieldOf("rgb").forGetter(DyedItemColor::rgb),
			Codec.BOOL.optionalFieldOf("show_in_tooltip", true).forGetter(DyedItemColor::showInTooltip)).apply(i, DyedItemColor::new));
	public DyedItemColor withTooltip(boolean show) { return new DyedItemColor(rgb, show); }
}
