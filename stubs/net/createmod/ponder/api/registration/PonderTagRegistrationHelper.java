// Stand-in for Ponder's PonderTagRegistrationHelper.
package net.createmod.ponder.api.registration;

import net.minecraft.resources.ResourceLocation;

public interface PonderTagRegistrationHelper<T> {
	Tag<T> addToTag(ResourceLocation tag);

	interface Tag<T> {
		void add(T component);
	}
}
