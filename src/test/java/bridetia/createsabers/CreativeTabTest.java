/*
 * Tests run against the game booted by HostTest. They cover the mod's creative tab layout, its
 * screen overlay and input guards, and the rejection of commands that name the spacer item. build
 * fills the tab's contents and returns a copy, so each test can check items by position. spacer
 * tests for the banner_spacer item that pads the layout's rows.
 */
package bridetia.createsabers;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import bridetia.createsabers.init.CreateSabersModEnchantments;
import bridetia.createsabers.init.CreateSabersModItems;
import bridetia.createsabers.init.CreateSabersModTabs;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.Item;
import net.minecraft.world.flag.FeatureFlagSet;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;

/** The creative tab, its banner overlay and the spacer guard. */
class CreativeTabTest extends HostTest {
	/**
	 * buildContents rebuilds the display list with no feature flags, operator items off and the
	 * server's registries; the copy keeps later rebuilds from changing the returned list.
	 */
	static List<ItemStack> build() {
		CreativeModeTab tab = CreateSabersModTabs.CREATE_SABERS.get();
		tab.buildContents(new CreativeModeTab.ItemDisplayParameters(FeatureFlagSet.of(), false, server.registryAccess()));
		return new ArrayList<>(tab.getDisplayItems());
	}

	static boolean spacer(ItemStack stack) {
		return stack.is(CreateSabersModItems.item("banner_spacer").get());
	}

	@Test
	void tabListsBannerRowsItemsBookAndDyedPreviews() {
		List<ItemStack> items = build();
		// The 126 entries fill 14 rows of nine exactly. A spacer row comes first, then four
		// utilities, the Laceration book and 13 spacers. Sabers start at index 27 with a plain
		// brass saber and 15 dyed ones, and zinc starts at 43. The brass galaxy saber is at 123,
		// and two spacers close the list.
		assertEquals(126, items.size());
		assertTrue(items.subList(0, 9).stream().allMatch(CreativeTabTest::spacer));
		List<String> utils = List.of("amethyst_dust", "kyber_crystal", "saber_engine", "saber_table");
		for (int i = 0; i < 4; i++) assertTrue(items.get(9 + i).is(CreateSabersModItems.item(utils.get(i)).get()));
		ItemStack book = items.get(13);
		assertTrue(book.is(Items.ENCHANTED_BOOK));
		assertEquals(1, book.get(DataComponents.STORED_ENCHANTMENTS).getLevel(server.registryAccess()
				.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(CreateSabersModEnchantments.LACERATION)));
		assertTrue(items.subList(14, 27).stream().allMatch(CreativeTabTest::spacer));
		Item brass = CreateSabersModItems.item("brass_saber").get();
		assertTrue(items.get(27).is(brass) && !items.get(27).has(DataComponents.DYED_COLOR));
		assertTrue(items.subList(28, 43).stream().allMatch(s -> s.is(brass) && s.has(DataComponents.DYED_COLOR)));
		assertTrue(items.get(43).is(CreateSabersModItems.item("zinc_saber").get()));
		assertTrue(items.get(123).is(CreateSabersModItems.item("brass_saber_galaxy").get()));
		assertTrue(spacer(items.get(124)) && spacer(items.get(125)));
		// A second build must give the same size, so rebuilding the tab does not append
		// duplicates.
		assertEquals(items.size(), build().size());
	}

	@Test
	void overlayDrawsBannersAndSpacersCannotBeTaken() {
		build();
		// These sizes put the GUI origin at (116, 52): (427 - 195) / 2 and (240 - 136) / 2 centre
		// a 195 by 136 image.
		CreativeModeInventoryScreen screen = new CreativeModeInventoryScreen(client.player, FeatureFlagSet.of(), false);
		screen.width = 427;
		screen.height = 240;
		screen.selectTab(CreateSabersModTabs.CREATE_SABERS.get());
		int left = (427 - 195) / 2, top = (240 - 136) / 2;
		GuiGraphics graphics = new GuiGraphics(client, new MultiBufferSource.BufferSource());
		NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, graphics, 0, 0, 0));
		// The utilities banner sits on the first slot row, at left + 8 and top + 17. The sabers
		// banner is two 18-pixel rows lower, at top + 53.
		assertTrue(graphics.blits.stream().anyMatch(b -> b.texture().getPath().equals("textures/gui/banner_utils.png") && b.x() == left + 8 && b.y() == top + 17));
		assertTrue(graphics.blits.stream().anyMatch(b -> b.texture().getPath().equals("textures/gui/banner_sabers.png") && b.y() == top + 17 + 36));
		// Only the presence of a fill in this translucent colour is checked.
		assertTrue(graphics.fills.stream().anyMatch(f -> f.color() == 0xAA39231C));

		// Slots start at (8, 17) and are 18 pixels apart. A click at (20, 20) lands on index 0, a
		// spacer, and is cancelled. A click at (10, 38) lands on index 9, amethyst_dust, and
		// passes.
		assertTrue(NeoForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, left + 20, top + 20, 0)).isCanceled());
		assertFalse(NeoForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, left + 10, top + 38, 0)).isCanceled());
		// Mouse coordinates are in window pixels, twice the GUI pixels here. (30, 20) is column 1
		// of the spacer row, so a hotbar key pressed there is cancelled.
		client.mouseHandler.xpos = (left + 30) * 2;
		client.mouseHandler.ypos = (top + 20) * 2;
		assertTrue(NeoForge.EVENT_BUS.post(new ScreenEvent.KeyPressed.Pre(screen, client.options.keyHotbarSlots[0].key, 0, 0)).isCanceled());
		// The spacer has no tooltip lines at all, not even its name.
		assertTrue(new ItemStack(CreateSabersModItems.item("banner_spacer").get()).getTooltipLines(Item.TooltipContext.EMPTY, client.player, TooltipFlag.NORMAL).isEmpty());
	}

	@Test
	void commandsNamingTheSpacerAreRefused() {
		// source.failures and executed record the outcomes: the rejected /give adds one failure
		// and is not executed, while the valid one is executed and adds none.
		CommandSourceStack source = server.createCommandSourceStack();
		server.getCommands().performPrefixedCommand(source, "/give @s create_sabers:banner_spacer 64");
		assertEquals(1, source.failures.size());
		assertTrue(source.failures.get(0).getString().contains("argument.item.id.invalid"));
		server.getCommands().performPrefixedCommand(source, "/give @s create_sabers:kyber_crystal");
		assertEquals(List.of("give @s create_sabers:kyber_crystal"), server.getCommands().executed);
		assertEquals(1, source.failures.size());
	}
}
