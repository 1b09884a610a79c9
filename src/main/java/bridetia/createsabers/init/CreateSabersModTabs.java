/*
 * Builds the mod's single creative tab, with contents split into bannered sections. Each time the
 * display items are generated, the spacer banner state is cleared first. Then each section passes
 * a banner description, the spacer item and a shared counter to SpacerBannerSection before its
 * body adds items. The counter is a one-element array shared by every section call, so the order
 * of those calls decides the layout.
 */
package bridetia.createsabers.init;

import java.util.function.Consumer;

import bridetia.stalapi.item.SpacerBanner;
import bridetia.stalapi.item.SpacerBannerSection;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CreateSabersModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY =
			DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "create_sabers");

	/**
	 * 162 is exactly nine times 18, and nine is also the count passed to
	 * SpacerBannerSection.addSection.
	 */
	private static final int BANNER_WIDTH = 162;
	private static final int BANNER_HEIGHT = 18;
	/**
	 * Fifteen colors, with white absent. Each dyeable saber therefore adds sixteen entries: its
	 * plain form plus fifteen previews. Six sabers give 96 entries.
	 */
	private static final DyeColor[] TAB_COLOR_ORDER = {
			DyeColor.LIGHT_GRAY,
			DyeColor.GRAY,
			DyeColor.BLACK,
			DyeColor.BROWN,
			DyeColor.RED,
			DyeColor.ORANGE,
			DyeColor.YELLOW,
			DyeColor.LIME,
			DyeColor.GREEN,
			DyeColor.LIGHT_BLUE,
			DyeColor.CYAN,
			DyeColor.BLUE,
			DyeColor.PURPLE,
			DyeColor.MAGENTA,
			DyeColor.PINK
	};

	// Banner texture names, one per section.
	private static final String UTILS_BANNER = "banner_utils";
	private static final String SABERS_BANNER = "banner_sabers";

	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CREATE_SABERS = REGISTRY.register(
			"create_sabers",
			() -> CreativeModeTab.builder()
					.title(Component.translatable("item_group.create_sabers.create_sabers"))
					.icon(() -> new ItemStack(CreateSabersModItems.item("brass_saber").get()))
					.displayItems((parameters, tabData) -> {
						// displayItems can run more than once, so banner state is cleared before
						// the sections are added again.
						SpacerBannerSection.clear(CreateSabersModItems.item("banner_spacer"));
						// A single-element array lets the section calls update one shared counter.
						// It restarts at 0 on every rebuild.
						int[] fillerIndex = {0};

						addSection(tabData, fillerIndex, UTILS_BANNER, 1, Component.translatable("item_group.create_sabers.section_utils"),
								0xCC9E59, 0xFCE88A,
								out -> {
									out.accept(CreateSabersModItems.item("amethyst_dust").get());
									out.accept(CreateSabersModItems.item("kyber_crystal").get());
									out.accept(CreateSabersModItems.item("saber_engine").get());
									out.accept(CreateSabersModItems.item("saber_table").get());
									// The book is added only when an enchantment lookup is
									// present. getOrThrow then fails if laceration has no entry,
									// and the book uses the enchantment's maximum level.
									parameters.holders().lookup(Registries.ENCHANTMENT).ifPresent(lookup -> {
										var laceration = lookup.getOrThrow(CreateSabersModEnchantments.LACERATION);
										out.accept(EnchantedBookItem.createForEnchantment(
												new EnchantmentInstance(laceration, laceration.value().getMaxLevel())));
									});
								});

						// This call comes after the utilities section, so the sabers section
						// appears below it. Swapping the calls swaps the sections.
						addSection(tabData, fillerIndex, SABERS_BANNER, 1, Component.translatable("item_group.create_sabers.section_sabers"),
								0x7A0028, 0xD40700,
								out -> {
									acceptWithDyedPreviews(out, CreateSabersModItems.item("brass_saber").get().asItem());
									acceptWithDyedPreviews(out, CreateSabersModItems.item("zinc_saber").get().asItem());
									acceptWithDyedPreviews(out, CreateSabersModItems.item("copper_saber").get().asItem());
									acceptWithDyedPreviews(out, CreateSabersModItems.item("double_brass_saber").get().asItem());
									acceptWithDyedPreviews(out, CreateSabersModItems.item("double_zinc_saber").get().asItem());
									acceptWithDyedPreviews(out, CreateSabersModItems.item("double_copper_saber").get().asItem());
									// The galaxy saber gets no dyed previews, only its plain
									// stack.
									out.accept(CreateSabersModItems.item("brass_saber_galaxy").get());
								});
					})
					.build()
	);

	// Adds the saber itself followed by one dyed preview per tab color.
	private static void acceptWithDyedPreviews(CreativeModeTab.Output tabData, Item animatedSaber) {
		tabData.accept(animatedSaber);
		for (DyeColor color : TAB_COLOR_ORDER) {
			// Each preview is a new stack, so setting the dye does not change the plain entry
			// added before the loop.
			ItemStack dyed = new ItemStack(animatedSaber);
			// The dye is the color's diffuse texture color. The false flag keeps the dye line out
			// of the tooltip.
			dyed.set(DataComponents.DYED_COLOR, new DyedItemColor(color.getTextureDiffuseColor(), false));
			tabData.accept(dyed);
		}
	}

	/**
	 * For example, "banner_sabers" becomes create_sabers:textures/gui/banner_sabers.png. That
	 * texture is combined with the fixed size, frame count, title and both colors into a
	 * SpacerBanner. addSection then receives the banner, the spacer item, the count of nine, the
	 * shared counter and the body that adds the section's items.
	 */
	private static void addSection(CreativeModeTab.Output tabData, int[] fillerIndex, String bannerName, int frameCount,
								   Component title, int baseColor, int highlightColor, Consumer<CreativeModeTab.Output> body) {
		ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("create_sabers",
				"textures/gui/" + bannerName + ".png");
		SpacerBanner banner = new SpacerBanner(texture, BANNER_WIDTH, BANNER_HEIGHT, frameCount, title,
				baseColor, highlightColor);
		SpacerBannerSection.addSection(tabData, CreateSabersModItems.item("banner_spacer"), 9, fillerIndex, banner, body);
	}
}
