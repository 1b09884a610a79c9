/*
 * Tests the saber table's JEI category and its Ponder scene on the booted game. category finds the
 * registered category by its saber_table uid. show parses a one-off recipe from JSON with the
 * given orbit entries and output chance, and lays it out through that category. tooltip flattens a
 * slot's rich tooltip into plain strings.
 */
package bridetia.createsabers;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.AllItems;
import com.simibubi.create.compat.jei.category.animations.AnimatedKinetics;
import com.simibubi.create.infrastructure.ponder.AllCreatePonderTags;

import bridetia.createsabers.block.SaberTableBlockEntity;
import bridetia.createsabers.init.CreateSabersModBlocks;
import bridetia.createsabers.recipe.SaberTableRecipe;

import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.neoforge.JustEnoughItems;

import net.createmod.ponder.api.level.PonderLevel;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeHolder;

import org.junit.jupiter.api.Test;

/** The JEI page and the Ponder scene, through the stand-in hosts. */
class JeiPonderTest extends HostTest {
	@SuppressWarnings("unchecked")
	static IRecipeCategory<RecipeHolder<SaberTableRecipe>> category() {
		// orElseThrow fails the test when no category with the saber_table uid is registered; the
		// cast is unchecked because the map holds categories of any recipe type.
		RecipeType<?> type = JustEnoughItems.CATEGORIES.keySet().stream().filter(t -> t.uid().equals(CreateSabersMod.asResource("saber_table"))).findFirst().orElseThrow();
		return (IRecipeCategory<RecipeHolder<SaberTableRecipe>>) JustEnoughItems.CATEGORIES.get(type);
	}

	static List<JustEnoughItems.Slot> show(String orbit, float chance, GuiGraphics graphics) {
		// The JSON names the held item, a processing time of 40, the orbit entries spliced in from
		// orbit, and a brass saber result with the given chance; getOrThrow makes a parse error
		// fail the calling test.
		SaberTableRecipe recipe = SaberTableRecipe.CODEC.codec().parse(JsonOps.INSTANCE, JsonParser.parseString(
				"{\"item\": \"create_sabers:saber_engine\", \"processing_time\": 40, \"ingredient\": [" + orbit + "],"
						+ "\"results\": {\"id\": \"create_sabers:brass_saber\", \"chance\": " + chance + "}}")).getOrThrow();
		return JustEnoughItems.show(category(), new RecipeHolder<>(CreateSabersMod.asResource("test"), recipe), graphics);
	}

	static List<String> tooltip(JustEnoughItems.Slot slot) {
		List<String> lines = new ArrayList<>();
		slot.tooltips().forEach(t -> t.onRichTooltip(slot, line -> lines.add(line.getString())));
		return lines;
	}

	@Test
	void jeiListsTheCategoryRecipesCatalystAndRingLayout() {
		RecipeType<?> type = category().getRecipeType();
		// Exactly one saber table recipe is loaded, and the table item is the category's first
		// catalyst.
		assertEquals(1, JustEnoughItems.RECIPES.get(type).size());
		assertTrue(((net.minecraft.world.item.ItemStack) JustEnoughItems.CATALYSTS.get(type).get(0)).is(CreateSabersModBlocks.SABER_TABLE.get().asItem()));

		GuiGraphics graphics = new GuiGraphics(client, new MultiBufferSource.BufferSource());
		AnimatedKinetics.RENDERED.clear();
		@SuppressWarnings("unchecked")
		List<JustEnoughItems.Slot> slots = JustEnoughItems.show(category(), (RecipeHolder<SaberTableRecipe>) JustEnoughItems.RECIPES.get(type).get(0), graphics);
		// Seven slots: the held rose quartz first at (23, 36) and the output last at (140, 52).
		// The five between are orbit inputs, the first 23 pixels straight above the centre at (23,
		// 13).
		assertEquals(7, slots.size());
		assertTrue(slots.get(0).stacks().get(0).is(AllItems.ROSE_QUARTZ.get()));
		assertEquals(List.of(RecipeIngredientRole.INPUT, 23, 36), List.of(slots.get(0).role(), slots.get(0).x(), slots.get(0).y()));
		assertEquals(List.of(23, 13), List.of(slots.get(1).x(), slots.get(1).y()));
		JustEnoughItems.Slot output = slots.get(6);
		assertEquals(List.of(RecipeIngredientRole.OUTPUT, 140, 52), List.of(output.role(), output.x(), output.y()));
		// The loaded recipe's output shows no tooltip lines, unlike the chanced outputs in the
		// next test.
		assertTrue(tooltip(output).isEmpty());
		assertFalse(graphics.blits.isEmpty());
		// RENDERED, cleared before the page is shown, records the blocks AnimatedSaberTable drew:
		// the shaft and the table.
		assertTrue(AnimatedKinetics.RENDERED.stream().anyMatch(s -> s.is(AllBlocks.SHAFT.get())));
		assertTrue(AnimatedKinetics.RENDERED.stream().anyMatch(s -> s.is(CreateSabersModBlocks.SABER_TABLE.get())));
	}

	@Test
	void colourSourceShowsDyedVariantsAndChanceTooltips() {
		GuiGraphics graphics = new GuiGraphics(client, new MultiBufferSource.BufferSource());
		List<JustEnoughItems.Slot> slots = show("{\"item\": \"create_sabers:zinc_saber\", \"color_source\": true}", 12.7f, graphics);
		// A color_source orbit entry expands to 16 stacks, every one dyed.
		assertEquals(16, slots.get(1).stacks().size());
		assertTrue(slots.get(1).stacks().stream().allMatch(s -> s.has(DataComponents.DYED_COLOR)));
		// The output slot, index 2 because a single orbit entry precedes it, also lists 16 stacks,
		// the first of them dyed.
		assertEquals(16, slots.get(2).stacks().size());
		assertTrue(slots.get(2).stacks().get(0).has(DataComponents.DYED_COLOR));
		// A chance of 12.7 gives a first tooltip line beginning "12", and 0.5 gives one beginning
		// "<1".
		assertTrue(tooltip(slots.get(2)).get(0).startsWith("12"));
		assertTrue(tooltip(show("{\"item\": \"create_sabers:zinc_saber\"}", 0.5f, graphics).get(2)).get(0).startsWith("<1"));
	}

	@Test
	void ponderScenePlacesTheFusionOnTheTable() {
		ResourceLocation table = CreateSabersMod.asResource("saber_table");
		// The kyber crystal maps to the same scene list as the table, so either item opens it.
		assertEquals(PonderIndex.SCENES.get(table), PonderIndex.SCENES.get(CreateSabersMod.asResource("kyber_crystal")));
		assertTrue(PonderIndex.TAGS.get(AllCreatePonderTags.KINETIC_APPLIANCES).contains(table));

		// A fresh PonderLevel with the table placed at (3, 2, 3) gives the scene a block entity to
		// act on, and steps collects each instruction the builder records.
		PonderLevel scene = new PonderLevel();
		BlockPos tablePos = new BlockPos(3, 2, 3);
		scene.setBlock(tablePos, CreateSabersModBlocks.SABER_TABLE.get().defaultBlockState(), 3);
		List<List<Object>> steps = new ArrayList<>();
		PonderIndex.SCENES.get(table).get(0).accept(new SceneBuilder(scene, steps), new SceneBuildingUtil());
		SaberTableBlockEntity be = (SaberTableBlockEntity) scene.getBlockEntity(tablePos);
		// After the scene runs, the table holds rose quartz with five orbit items and is crafting,
		// and the first step is the title with its key and text.
		assertTrue(be.getHeldItem().is(AllItems.ROSE_QUARTZ.get()));
		assertEquals(5, be.getOrbitCount());
		assertTrue(be.isCrafting());
		assertEquals(List.of("title", "saber_table", "Saber Table Setup"), steps.get(0));
	}
}
