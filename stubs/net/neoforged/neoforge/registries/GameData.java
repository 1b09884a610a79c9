// Stand-in for NeoForge's GameData: fires RegisterEvents.
package net.neoforged.neoforge.registries;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.IEventBus;

public final class GameData {
	public static void postRegisterEvents(List<IEventBus> modBuses) {
		// Handler exceptions stop this loop; NeoForge aggregates them.
		for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
			RegisterEvent event = new RegisterEvent(registry);
			modBuses.forEach(bus -> bus.post(event));
		}
	}
}
