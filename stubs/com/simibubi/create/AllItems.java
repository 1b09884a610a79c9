// Stand-in for Create's AllItems.
package com.simibubi.create;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.*;

public class AllItems {
	static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("create");
	public static final DeferredItem<Item> ROSE_QUARTZ = item("rose_quartz"), EXP_NUGGET = item("experience_nugget"),
			BRASS_INGOT = item("brass_ingot"), ZINC_INGOT = item("zinc_ingot");

	static DeferredItem<Item> item(String name) { return ITEMS.register(name, () -> new Item(new Item.Properties())); }
}
