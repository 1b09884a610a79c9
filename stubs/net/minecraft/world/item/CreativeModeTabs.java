// Stand-in for Minecraft's CreativeModeTabs: rebuilds tab contents.
package net.minecraft.world.item;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.flag.FeatureFlagSet;

public class CreativeModeTabs {
	/**
	 * Always rebuilds and returns true, unlike Minecraft, which skips unchanged parameters and
	 * then returns false.
	 */
	public static boolean tryRebuildTabContents(FeatureFlagSet enabledFeatures, boolean hasPermissions, HolderLookup.Provider holders) {
		var parameters = new CreativeModeTab.ItemDisplayParameters(enabledFeatures, hasPermissions, holders);
		for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) tab.buildContents(parameters);
		return true;
	}
}
