/*
 * Exercises sabers held by the server player: toggling with sneak-use, blocking with plain use,
 * hit effects by tier, the game rules that turn those effects off, keying during inventory ticks,
 * tooltips and the two mob effects. Helpers set a rule on the server, use a saber from the main
 * hand, and hit a fresh zombie with a saber in a chosen lit state. After each test all three rules
 * go back to true and keys held for tooltips are released, so tests leave no state behind.
 */
package bridetia.createsabers;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import bridetia.createsabers.init.CreateSabersModDataComponents;
import bridetia.createsabers.init.CreateSabersModGameRules;
import bridetia.createsabers.init.CreateSabersModMobEffects;
import bridetia.createsabers.init.CreateSabersModSounds;
import bridetia.createsabers.item.SaberActivation;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.GameRules;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Sabers in a player's hands, and the tier effects. */
class SaberTest extends HostTest {
	/**
	 * Component id of the attack preset that the toggle sets and removes.
	 */
	static final ResourceLocation PRESET = ResourceLocation.fromNamespaceAndPath("bettercombat", "preset_id");

	static SaberActivation activation(ItemStack saber) {
		return saber.get(CreateSabersModDataComponents.SABER_ACTIVATION.get());
	}

	static void rule(GameRules.Key<GameRules.BooleanValue> key, boolean value) {
		server.getGameRules().getRule(key).set(value, server);
	}

	static ItemStack use(ItemStack saber, boolean sneaking) {
		player.setShiftKeyDown(sneaking);
		// Ends any earlier use so it cannot carry into this one.
		player.stopUsingItem();
		player.setItemInHand(InteractionHand.MAIN_HAND, saber);
		player.gameMode.useItem(player, level, saber, InteractionHand.MAIN_HAND);
		return saber;
	}

	/** Hits a fresh zombie with a saber and returns it. */
	Zombie hit(String id, boolean lit) {
		ItemStack saber = stack(id);
		// The key is left empty; hit effects depend on the lit flag.
		saber.set(CreateSabersModDataComponents.SABER_ACTIVATION.get(), new SaberActivation(lit, Optional.empty()));
		player.setItemInHand(InteractionHand.MAIN_HAND, saber);
		Zombie zombie = new Zombie(level);
		level.addFreshEntity(zombie);
		player.attack(zombie);
		return zombie;
	}

	@AfterEach
	void rulesBackOn() {
		for (var key : List.of(CreateSabersModGameRules.SABERS_SET_FIRE, CreateSabersModGameRules.SABERS_SET_EFFECTS, CreateSabersModGameRules.SABER_SOUND))
			rule(key, true);
		client.getWindow().keysDown.clear();
	}

	@Test
	void sneakUseTogglesWithCooldownSoundAttributesAndPreset() {
		if (!BuiltInRegistries.DATA_COMPONENT_TYPE.containsKey(PRESET))
			Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, PRESET, DataComponentType.<ResourceLocation>builder().persistent(ResourceLocation.CODEC).build());
		DataComponentType<?> preset = BuiltInRegistries.DATA_COMPONENT_TYPE.get(PRESET);
		for (String id : List.of("brass_saber", "double_zinc_saber")) {
			// 20 ticks let an earlier toggle's cooldown pass; a new stack starts lit, so sneak-use
			// turns it off, empties its modifiers, drops the preset and plays SABER_OFF.
			tick(20);
			level.sounds.clear();
			ItemStack saber = use(stack(id), true);
			assertFalse(activation(saber).on());
			assertEquals(ItemAttributeModifiers.EMPTY, saber.get(DataComponents.ATTRIBUTE_MODIFIERS));
			assertFalse(saber.has(preset));
			assertEquals(CreateSabersModSounds.SABER_OFF.get(), level.sounds.get(0).sound());
			player.gameMode.useItem(player, level, saber, InteractionHand.MAIN_HAND);
			// A second toggle at once is ignored because of the cooldown.
			assertFalse(activation(saber).on(), "cooldown");
			tick(20);
			assertEquals(InteractionResult.CONSUME, player.gameMode.useItem(player, level, saber, InteractionHand.MAIN_HAND));
			assertTrue(activation(saber).on());
			assertNotEquals(ItemAttributeModifiers.EMPTY, saber.get(DataComponents.ATTRIBUTE_MODIFIERS));
			// Turning back on restores modifiers and sets the preset to saber_active, or
			// double_saber_active for double sabers.
			assertEquals(CreateSabersMod.asResource(id.startsWith("double") ? "double_saber_active" : "saber_active"), saber.get(preset));
		}
	}

	@Test
	void plainUseBlocksOnlyWhileLit() {
		// A new stack is lit, so plain use starts using it; the unlit one is not used.
		use(stack("copper_saber"), false);
		assertTrue(player.isUsingItem());
		ItemStack unlit = stack("double_copper_saber");
		unlit.set(CreateSabersModDataComponents.SABER_ACTIVATION.get(), new SaberActivation(false, Optional.empty()));
		use(unlit, false);
		assertFalse(player.isUsingItem());
	}

	@Test
	void soundRuleOffSilencesTheToggle() {
		tick(20);
		rule(CreateSabersModGameRules.SABER_SOUND, false);
		level.sounds.clear();
		// With the sound rule off the toggle still happens, silently.
		assertFalse(activation(use(stack("zinc_saber"), true)).on());
		assertTrue(level.sounds.isEmpty());
	}

	@Test
	void litHitAppliesTheTierEffects() {
		level.sounds.clear();
		// Brass sets fire and nausea with a swing sound, double zinc gives scattered zinc, copper
		// only fire, and unlit brass nothing.
		Zombie brass = hit("brass_saber", true);
		assertTrue(brass.isOnFire());
		assertTrue(brass.hasEffect(CreateSabersModMobEffects.BRASS_NAUSEA));
		assertTrue(level.sounds.stream().anyMatch(s -> s.sound().getLocation().getPath().startsWith("swing")));
		assertTrue(hit("double_zinc_saber", true).hasEffect(CreateSabersModMobEffects.SCATTERED_ZINC));
		Zombie copper = hit("copper_saber", true);
		assertTrue(copper.isOnFire());
		assertFalse(copper.hasEffect(CreateSabersModMobEffects.BRASS_NAUSEA) || copper.hasEffect(CreateSabersModMobEffects.SCATTERED_ZINC));
		Zombie unlit = hit("brass_saber", false);
		assertFalse(unlit.isOnFire() || unlit.hasEffect(CreateSabersModMobEffects.BRASS_NAUSEA));
	}

	@Test
	void eachGameRuleTurnsItsHitEffectOff() {
		// Each rule removes only its own part: without fire the nausea still applies.
		rule(CreateSabersModGameRules.SABERS_SET_FIRE, false);
		Zombie noFire = hit("brass_saber", true);
		assertFalse(noFire.isOnFire());
		assertTrue(noFire.hasEffect(CreateSabersModMobEffects.BRASS_NAUSEA));
		rule(CreateSabersModGameRules.SABERS_SET_EFFECTS, false);
		rule(CreateSabersModGameRules.SABER_SOUND, false);
		level.sounds.clear();
		assertFalse(hit("brass_saber", true).hasEffect(CreateSabersModMobEffects.BRASS_NAUSEA));
		assertTrue(level.sounds.isEmpty());
	}

	@Test
	void inventoryTickKeysReKeysCopiesAndSyncsModifiers() {
		ItemStack first = stack("double_brass_saber");
		first.set(CreateSabersModDataComponents.SABER_ACTIVATION.get(), new SaberActivation(false, Optional.empty()));
		// The dye starts shown in tooltips; one tick later it is hidden, the stack has a key, and
		// being off it has empty modifiers.
		first.set(DataComponents.DYED_COLOR, new DyedItemColor(0x3366CC, true));
		player.getInventory().items.set(1, first);
		tick(1);
		UUID key = activation(first).itemKey().orElseThrow();
		assertEquals(ItemAttributeModifiers.EMPTY, first.get(DataComponents.ATTRIBUTE_MODIFIERS));
		assertFalse(first.get(DataComponents.DYED_COLOR).showInTooltip());

		// The copy carries the same key; after a tick the original keeps it and the copy gets a
		// new one.
		ItemStack copy = first.copy();
		player.getInventory().items.set(2, copy);
		tick(1);
		assertEquals(key, activation(first).itemKey().orElseThrow());
		assertNotEquals(key, activation(copy).itemKey().orElseThrow());
		// Emptied so these stacks are not ticked in later tests.
		player.getInventory().items.set(1, ItemStack.EMPTY);
		player.getInventory().items.set(2, ItemStack.EMPTY);
	}

	String tooltip(ItemStack saber, Integer... keys) {
		// Key codes stay held in the window until rulesBackOn clears them.
		client.getWindow().keysDown.addAll(List.of(keys));
		return saber.getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL).stream()
				.map(Component::getString).collect(Collectors.joining("\n"));
	}

	@Test
	void tooltipShowsBaseShiftAndCtrlViewsAndTheColour() {
		ItemStack brass = stack("brass_saber");
		brass.set(DataComponents.DYED_COLOR, new DyedItemColor(0xFF3366CC, false));
		String base = tooltip(brass);
		// With no key held: the hint and the colour as hex; with 340 the tier effects appear; with
		// 341 the controls, without the hint.
		assertTrue(base.contains("Hold [§7Shift§8] for Summary") && base.contains("Color: #3366CC"));
		assertFalse(base.contains("Parry") || base.contains("Brass Nausea"));
		assertTrue(tooltip(brass, 340).contains("Brass Nausea"));
		String controls = tooltip(stack("double_copper_saber"), 341);
		assertTrue(controls.contains("Turn the Saber On/Off") && controls.contains("Parry incoming hits"));
		assertFalse(controls.contains("Shift"));
	}

	@Test
	void brassNauseaJoltsAreUndoneAndScatteredZincSlows() {
		Zombie zombie = new Zombie(level);
		level.addFreshEntity(zombie);
		zombie.addEffect(new MobEffectInstance(CreateSabersModMobEffects.BRASS_NAUSEA, 40, 0));
		boolean jolted = false;
		// Over the 40 ticks the zombie's rotation leaves 0 at least once; three ticks after the
		// effect ends both angles are back to 0 but it is still moving.
		for (int i = 0; i < 40; i++) {
			tick(1);
			jolted |= zombie.getYRot() != 0 || zombie.getXRot() != 0;
		}
		tick(3);
		assertTrue(jolted);
		assertEquals(0, zombie.getYRot(), 1e-4);
		assertEquals(0, zombie.getXRot(), 1e-4);
		assertNotEquals(0, zombie.getDeltaMovement().lengthSqr());

		double speed = zombie.getAttributeValue(Attributes.MOVEMENT_SPEED);
		zombie.addEffect(new MobEffectInstance(CreateSabersModMobEffects.SCATTERED_ZINC, 40, 0));
		// Scattered zinc lowers movement speed as soon as it is applied.
		assertTrue(zombie.getAttributeValue(Attributes.MOVEMENT_SPEED) < speed);
	}
}
