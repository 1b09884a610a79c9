// Stand-in for Ponder's PonderTagRegistrationHelper (with MultiTagBuilder.Tag).
package net.createmod.ponder.api.registration;

import net.minecraft.resources.ResourceLocation;

public interface PonderTagRegistrationHelper<T> {
	Tag<T> addToTag(ResourceLocation tag);

	interface Tag<T> {
		Tag<T> add(T component);
	}
}
