// Stand-in for Create's mod class: registers what the mod names.
package com.simibubi.create;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("create")
public class Create {
	public Create(IEventBus bus) {
		AllBlocks.BLOCKS.register(bus);
		AllItems.ITEMS.register(bus);
		AllSoundEvents.SOUNDS.register(bus);
	}

	public static ResourceLocation asResource(String path) { return ResourceLocation.fromNamespaceAndPath("create", path); }
}
