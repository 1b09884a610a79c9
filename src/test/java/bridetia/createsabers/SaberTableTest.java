/*
 * Drives the saber table through player clicks, the level's ticks, the block's item-handler
 * capability and saving. Each test places a fresh table at its own x, sets its speed directly, and
 * loads a centre item plus up to five orbit items. Tests cover hand deposit and take-back order,
 * refused clicks, a recipe crafting whatever the orbit order, progress surviving save and load,
 * drops on breaking, one-item automation slots, cancelling when an item is taken, count
 * mismatches, the result's chance and dye, and what the renderer and the visual draw. Crafting
 * needs a non-zero speed; at 0 a matched recipe stays active but progress holds.
 */
package bridetia.createsabers;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.AllItems;
import com.simibubi.create.AllPartialModels;
import com.simibubi.create.content.kinetics.base.RotatingInstance;

import bridetia.createsabers.block.SaberTableBlockEntity;
import bridetia.createsabers.init.CreateSabersModBlocks;
import bridetia.createsabers.init.CreateSabersModRecipes;
import bridetia.createsabers.recipe.SaberTableIngredient;
import bridetia.createsabers.recipe.SaberTableRecipe;
import bridetia.createsabers.recipe.SaberTableRecipeResult;

import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.lib.visualization.SimpleBlockEntityVisualizer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

/** The Saber Table through the block, the level's ticks and the capability. */
class SaberTableTest extends HostTest {
	/**
	 * Shared across instances; JUnit makes one instance per test and each initializer adds 8, so
	 * tables sit 8 blocks apart along x.
	 */
	static int nextX;
	final BlockPos pos = new BlockPos(nextX += 8, 64, 0);
	/**
	 * Rose quartz is the centre item of the kyber recipe used here, and experience nuggets are
	 * part of its ring.
	 */
	final Item quartz = AllItems.ROSE_QUARTZ.get(), nugget = AllItems.EXP_NUGGET.get();

	SaberTableBlockEntity table(float speed) {
		// Flag 3 notifies neighbours and sends the change to clients; the block entity comes with
		// the placed block.
		level.setBlock(pos, CreateSabersModBlocks.SABER_TABLE.get().defaultBlockState(), 3);
		SaberTableBlockEntity be = (SaberTableBlockEntity) level.getBlockEntity(pos);
		be.setSpeed(speed);
		return be;
	}

	InteractionResult click(ItemStack held, Direction face) {
		player.setItemInHand(InteractionHand.MAIN_HAND, held);
		// The hit point is the top centre; the face argument decides whether the click is on top
		// or a side.
		return player.gameMode.useItemOn(player, level, held, InteractionHand.MAIN_HAND,
				new BlockHitResult(new Vec3(pos.getX() + .5, pos.getY() + 1, pos.getZ() + .5), face, pos, false));
	}

	/** Rose quartz in the centre, then the kyber crystal recipe's ring in a shuffled order. */
	SaberTableBlockEntity loadedTable(float speed) {
		SaberTableBlockEntity be = table(speed);
		// The quartz goes to the centre, the other five fill the ring in this order, which differs
		// from any listing order.
		for (ItemStack s : List.of(new ItemStack(quartz), new ItemStack(nugget), stack("amethyst_dust"), stack("amethyst_dust"), new ItemStack(nugget), stack("amethyst_dust")))
			click(s, Direction.UP);
		return be;
	}

	@Test
	void handDepositsThenTakesBackTheLastItem() {
		SaberTableBlockEntity be = table(0);
		Collections.fill(player.getInventory().items, ItemStack.EMPTY);
		ItemStack quartzStack = new ItemStack(quartz, 2);
		assertEquals(InteractionResult.SUCCESS, click(quartzStack, Direction.UP));
		// Only one of the two quartz is taken.
		assertEquals(1, quartzStack.getCount());
		click(stack("amethyst_dust"), Direction.UP);
		assertTrue(be.getHeldItem().is(quartz));
		// The dust goes to the ring, not over the centre item.
		assertEquals(1, be.getOrbitCount());

		level.sounds.clear();
		// An empty hand takes back the last item first: the orbit dust, with the pickup sound; the
		// next click takes the quartz and a third finds nothing and passes.
		assertEquals(InteractionResult.SUCCESS, click(ItemStack.EMPTY, Direction.UP));
		assertEquals(0, be.getOrbitCount());
		assertEquals(SoundEvents.ITEM_PICKUP, level.sounds.get(0).sound());
		assertTrue(player.getInventory().items.stream().anyMatch(s -> s.is(stack("amethyst_dust").getItem())));
		click(ItemStack.EMPTY, Direction.UP);
		assertTrue(be.getHeldItem().isEmpty());
		assertEquals(InteractionResult.PASS, click(ItemStack.EMPTY, Direction.UP));
	}

	@Test
	void fullRingAndSideFacePassWithoutConsuming() {
		SaberTableBlockEntity be = table(0);
		ItemStack side = stack("kyber_crystal");
		// A side face passes and takes nothing from the held stack.
		assertEquals(InteractionResult.PASS, click(side, Direction.NORTH));
		assertEquals(1, side.getCount());
		assertTrue(be.getHeldItem().isEmpty());

		// Six clicks: one centre item, then the ring caps at five.
		for (int i = 0; i < 6; i++) click(stack("amethyst_dust"), Direction.UP);
		assertEquals(5, be.getOrbitCount());
		ItemStack sixth = stack("kyber_crystal");
		click(sixth, Direction.UP);
		assertEquals(1, sixth.getCount());
		// A click on a full ring leaves the crystal in hand and puts it in no orbit slot.
		for (int i = 0; i < 5; i++) assertFalse(be.getOrbitItem(i).is(sixth.getItem()));
	}

	@Test
	void shaftSpeedCraftsTheRecipeInAnyOrbitOrder() {
		SaberTableBlockEntity be = loadedTable(-64);
		assertTrue(be.isCrafting());
		// At -64, 98 ticks leave the quartz unchanged and by 101 it is a kyber crystal with the
		// ring emptied, so a negative speed still crafts.
		tick(98);
		assertTrue(be.getHeldItem().is(quartz));
		tick(3);
		assertTrue(be.getHeldItem().is(stack("kyber_crystal").getItem()));
		assertEquals(0, be.getOrbitCount());
		assertFalse(be.isCrafting());
	}

	@Test
	void savedCraftResumesAfterLoading() {
		SaberTableBlockEntity be = loadedTable(64);
		tick(50);
		// Saved half way at speed 64; the block is removed and a fresh table at the same spot
		// loads the tag.
		CompoundTag saved = be.saveWithoutMetadata(server.registryAccess());
		level.removeBlockEntity(pos);
		level.setBlock(pos, net.minecraft.world.level.block.Blocks.AIR.defaultBlockState(), 3);
		SaberTableBlockEntity loaded = table(64);
		loaded.loadWithComponents(saved, server.registryAccess());
		assertEquals(5, loaded.getOrbitCount());
		tick(1);
		assertTrue(loaded.isCrafting());
		// Over half done after one tick shows the craft resumed from the saved point; 51 more
		// ticks finish it.
		assertTrue(loaded.getCraftProgress(1) > 0.5f);
		tick(51);
		assertTrue(loaded.getHeldItem().is(stack("kyber_crystal").getItem()));
	}

	@Test
	void breakingDropsEveryItem() {
		loadedTable(0);
		long before = level.entities.stream().filter(e -> e instanceof ItemEntity).count();
		// false keeps the block itself from dropping, so the six item entities are the centre plus
		// five orbit items.
		level.destroyBlock(pos, false);
		assertEquals(6, level.entities.stream().filter(e -> e instanceof ItemEntity).count() - before);
	}

	@Test
	void automationReachesTheOneItemSlots() {
		SaberTableBlockEntity be = table(0);
		IItemHandler handler = level.getCapability(Capabilities.ItemHandler.BLOCK, pos, Direction.DOWN);
		// Six slots: slot 0 reaches the centre, slot 1 the ring, as the inserts below show.
		assertEquals(6, handler.getSlots());
		// Each slot holds one item, so inserting four quartz hands back three.
		assertEquals(3, handler.insertItem(0, new ItemStack(quartz, 4), false).getCount());
		handler.insertItem(1, stack("amethyst_dust"), false);
		assertTrue(be.getHeldItem().is(quartz));
		assertEquals(1, be.getOrbitCount());
		assertTrue(handler.extractItem(1, 1, false).is(stack("amethyst_dust").getItem()));
	}

	@Test
	void removalCancelsAndZeroSpeedHolds() {
		SaberTableBlockEntity be = loadedTable(0);
		// A matching recipe is active at speed 0, but after 20 ticks progress is still 0.
		assertTrue(be.sentData.contains("ActiveRecipe"));
		tick(20);
		assertTrue(be.isCrafting());
		assertEquals(0, be.getCraftProgress(1));
		be.setSpeed(64);
		tick(20);
		// Taking back an orbit item mid-craft cancels it, clears ActiveRecipe and progress, and
		// leaves four orbit items.
		click(ItemStack.EMPTY, Direction.UP);
		assertFalse(be.isCrafting());
		assertFalse(be.sentData.contains("ActiveRecipe"));
		assertEquals(0, be.getCraftProgress(1));
		assertEquals(4, be.getOrbitCount());
	}

	@Test
	void countMismatchDoesNotMatch() {
		SaberTableBlockEntity be = table(64);
		// Three dust and one nugget instead of the recipe's mix: the right kinds in wrong counts
		// must not match.
		for (ItemStack s : List.of(new ItemStack(quartz), stack("amethyst_dust"), stack("amethyst_dust"), stack("amethyst_dust"), new ItemStack(nugget)))
			click(s, Direction.UP);
		assertFalse(be.isCrafting());
	}

	@Test
	void resultRollsItsChanceAndCopiesTheDye() {
		Ingredient sabers = Ingredient.of(stack("brass_saber").getItem());
		SaberTableRecipe recipe = new SaberTableRecipe(quartz, List.of(new SaberTableIngredient(sabers, true)), 10,
				new SaberTableRecipeResult(0, stack("zinc_saber").getItem()));
		ItemStack dyed = stack("brass_saber");
		dyed.set(DataComponents.DYED_COLOR, new DyedItemColor(DyeColor.RED.getTextureDiffuseColor(), false));
		// Chance 0 gives an empty result.
		assertTrue(recipe.rollResult(RandomSource.create(), List.of(dyed)).isEmpty());
		SaberTableRecipe sure = new SaberTableRecipe(quartz, recipe.getOrbitIngredients(), 10, new SaberTableRecipeResult(100, stack("zinc_saber").getItem()));
		// At chance 100 the zinc saber copies the dye from the colour-source input.
		assertEquals(dyed.get(DataComponents.DYED_COLOR), sure.rollResult(RandomSource.create(), List.of(dyed)).get(DataComponents.DYED_COLOR));
		assertTrue(level.getRecipeManager().getAllRecipesFor(CreateSabersModRecipes.SABER_TABLE_TYPE.get()).size() >= 1);
	}

	@Test
	@SuppressWarnings("unchecked")
	void rendererDrawsTheCentreAndOrbitItemsAndTheVisualItsShaft() {
		SaberTableBlockEntity be = loadedTable(0);
		int before = client.getItemRenderer().draws.size();
		client.getBlockEntityRenderDispatcher().render(be, 0, new PoseStack(), new MultiBufferSource.BufferSource());
		// The renderer draws six items: the centre and five orbit items.
		assertEquals(6, client.getItemRenderer().draws.size() - before);

		VisualizationContext context = new VisualizationContext();
		((SimpleBlockEntityVisualizer.Factory<SaberTableBlockEntity>) SimpleBlockEntityVisualizer.VISUALIZERS.get(be.getType())).create(context, be, 0);
		assertEquals(1, context.instances.size());
		context.instances.forEach((instance, model) -> {
			assertEquals(Direction.DOWN, ((RotatingInstance) instance).to);
			assertEquals(AllPartialModels.SHAFT_HALF, model);
		});
	}
}
