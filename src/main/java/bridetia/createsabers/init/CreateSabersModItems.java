/*
 * Registers every item in the mod and fills a name-to-holder map, which other code reads through
 * item(). The static block adds each entry to the map as it is registered. It then adds aliases so
 * that old color-specific ids resolve to the current animated sabers. Entries are only added while
 * the class initializes, so once the class is loaded, item() can find each one.
 */
package bridetia.createsabers.init;

import java.util.LinkedHashMap;
import java.util.Map;

import bridetia.createsabers.CreateSabersMod;
import bridetia.createsabers.item.AnimatedDoubleSaberItem;
import bridetia.createsabers.item.AnimatedSaberItem;
import bridetia.createsabers.item.SaberTier;
import bridetia.stalapi.item.SpacerItem;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CreateSabersModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("create_sabers");
	/**
	 * Insertion-ordered, so iteration follows registration order. Keys are bare registry paths
	 * without the namespace.
	 */
	private static final Map<String, DeferredItem<? extends Item>> BY_NAME = new LinkedHashMap<>();
	/**
	 * Each color gives two aliases per saber id, a plain one and an "_off" one. That makes 18
	 * aliases for every id passed to addLegacyColorAliases.
	 */
	private static final String[] LEGACY_COLORS = { "white", "black", "blue", "lime", "yellow", "orange", "red", "pink", "purple" };

	static {
		BY_NAME.put("brass_saber", REGISTRY.register("brass_saber", () -> new AnimatedSaberItem(SaberTier.BRASS, AnimatedSaberItem.BRASS_TEXTURE)));
		BY_NAME.put("zinc_saber", REGISTRY.register("zinc_saber", () -> new AnimatedSaberItem(SaberTier.ZINC, AnimatedSaberItem.ZINC_TEXTURE)));
		BY_NAME.put("copper_saber", REGISTRY.register("copper_saber", () -> new AnimatedSaberItem(SaberTier.COPPER, AnimatedSaberItem.COPPER_TEXTURE)));
		// Uses the same tier and texture as brass_saber, but passes an extra true flag to the
		// constructor.
		BY_NAME.put("brass_saber_galaxy", REGISTRY.register("brass_saber_galaxy", () -> new AnimatedSaberItem(SaberTier.BRASS, AnimatedSaberItem.BRASS_TEXTURE, true)));
		BY_NAME.put("double_brass_saber", REGISTRY.register("double_brass_saber", () -> new AnimatedDoubleSaberItem(SaberTier.BRASS, AnimatedSaberItem.BRASS_TEXTURE)));
		BY_NAME.put("double_zinc_saber", REGISTRY.register("double_zinc_saber", () -> new AnimatedDoubleSaberItem(SaberTier.ZINC, AnimatedSaberItem.ZINC_TEXTURE)));
		BY_NAME.put("double_copper_saber", REGISTRY.register("double_copper_saber", () -> new AnimatedDoubleSaberItem(SaberTier.COPPER, AnimatedSaberItem.COPPER_TEXTURE)));

		BY_NAME.put("saber_engine", REGISTRY.register("saber_engine", () -> new Item(new Item.Properties())));
		BY_NAME.put("saber_engine_incomplete", REGISTRY.register("saber_engine_incomplete", () -> new Item(new Item.Properties())));
		BY_NAME.put("amethyst_dust", REGISTRY.register("amethyst_dust", () -> new Item(new Item.Properties())));
		// Kyber crystals stack to at most 8, unlike the other plain items here.
		BY_NAME.put("kyber_crystal", REGISTRY.register("kyber_crystal", () -> new Item(new Item.Properties().stacksTo(8))));

		// The block item resolves CreateSabersModBlocks.SABER_TABLE, so that block must be
		// registered first.
		BY_NAME.put("saber_table", REGISTRY.registerSimpleBlockItem("saber_table", CreateSabersModBlocks.SABER_TABLE));

		BY_NAME.put("banner_spacer", REGISTRY.register("banner_spacer", () -> new SpacerItem(new Item.Properties())));

		// Old fixed-color ids are preserved as registry aliases to the current animated sabers.
		addLegacyColorAliases("brass_saber");
		addLegacyColorAliases("zinc_saber");
		addLegacyColorAliases("copper_saber");
		addLegacyColorAliases("double_brass_saber");
		addLegacyColorAliases("double_zinc_saber");
		addLegacyColorAliases("double_copper_saber");
	}

	/**
	 * For example, "brass_saber" gets brass_saber_white and brass_saber_white_off, and so on
	 * through brass_saber_purple_off, all pointing at create_sabers:brass_saber.
	 */
	private static void addLegacyColorAliases(String id) {
		ResourceLocation target = CreateSabersMod.asResource(id);
		for (String color : LEGACY_COLORS) {
			REGISTRY.addAlias(CreateSabersMod.asResource(id + "_" + color), target);
			REGISTRY.addAlias(CreateSabersMod.asResource(id + "_" + color + "_off"), target);
		}
	}

	/**
	 * Looks up the bare path, such as "brass_saber". Alias names are never put in the map, so a
	 * legacy name like "brass_saber_red" throws here.
	 */
	public static DeferredItem<? extends Item> item(String registryName) {
		DeferredItem<? extends Item> item = BY_NAME.get(registryName);
		if (item == null) throw new IllegalArgumentException("Unknown create_sabers item: " + registryName);
		return item;
	}

}
