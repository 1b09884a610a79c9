// Stand-in for CreativeModeInventoryScreen: a tab's 45-slot picker.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public class CreativeModeInventoryScreen extends net.minecraft.client.gui.screens.Screen {
	private final ItemPickerMenu menu = new ItemPickerMenu();

	public CreativeModeInventoryScreen(LocalPlayer player, net.minecraft.world.flag.FeatureFlagSet features, boolean operatorTab) {
		super(Component.empty());
		CreativeModeTabs.tryRebuildTabContents(features, operatorTab, player.level().registryAccess());
	}

	public ItemPickerMenu getMenu() { return menu; }

	public void selectTab(CreativeModeTab tab) {
		List<ItemStack> items = new ArrayList<>(tab.getDisplayItems());
		// Only the first 45 display items are shown and nothing scrolls, unlike the game, which
		// lists every item of the tab.
		for (int i = 0; i < 45; i++) menu.container.setItem(i, i < items.size() ? items.get(i) : ItemStack.EMPTY);
	}

	public static class ItemPickerMenu extends AbstractContainerMenu {
		final SimpleContainer container = new SimpleContainer(45);

		ItemPickerMenu() { for (int i = 0; i < 45; i++) slots.add(new Slot(container, i, 9 + i % 9 * 18, 18 + i / 9 * 18)); }
	}
}
