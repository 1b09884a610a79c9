/*
 * Implements a sword whose SaberActivation data component holds an on/off flag and an optional
 * per-stack UUID key. Sneak-use flips the flag, sets the stack's attribute modifiers to the tier's
 * on-attributes or to empty, sets or removes a Better Combat preset component, starts a cooldown
 * and plays a sound. Plain use while on holds the block animation until release. inventoryTick
 * assigns the key and rewrites attributes and preset from the flag every tick, so stacks whose
 * components disagree with the flag are corrected. Hit effects apply only while on, and client
 * rendering goes through a renderer built from this item's texture.
 */
package bridetia.createsabers.item;

import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;

import bridetia.createsabers.CreateSabersMod;
import bridetia.createsabers.init.CreateSabersModDataComponents;
import bridetia.createsabers.init.CreateSabersModGameRules;
import bridetia.createsabers.init.CreateSabersModSounds;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

/**
 * Two-bladed saber. Sneak + right-click toggles it on/off; while on, holding
 * right-click uses the block animation to parry.
 */
public class AnimatedDoubleSaberItem extends SwordItem {
	/**
	 * Applied after each toggle; 20 ticks is one second at the normal tick rate. The cooldown is
	 * keyed by the item, so it blocks toggling every stack of this item the player holds.
	 */
	private static final int TOGGLE_COOLDOWN_TICKS = 20;
	private static final Style GENERAL_STYLE = Style.EMPTY.withColor(TextColor.fromRgb(0xC7954B));
	private static final Style HIGHLIGHT_STYLE = Style.EMPTY.withColor(TextColor.fromRgb(0xEEDA78));
	/**
	 * Looked up in the component registry at runtime, so when nothing is registered under this id
	 * the preset step is skipped.
	 */
	private static final ResourceLocation BETTERCOMBAT_PRESET_ID = ResourceLocation.fromNamespaceAndPath("bettercombat", "preset_id");
	private static final ResourceLocation ACTIVE_WEAPON_PRESET = CreateSabersMod.asResource("double_saber_active");

	private final SaberTier tier;
	private final ResourceLocation texture;
	/**
	 * Cached on-attributes, used as the fallback in currentOnAttributes.
	 */
	private final ItemAttributeModifiers onAttributes;

	public AnimatedDoubleSaberItem(SaberTier tier, ResourceLocation texture) {
		// The on-attributes become the item's default ATTRIBUTE_MODIFIERS; an off stack overrides
		// them with EMPTY on its own components.
		super(vanillaTier(tier), new Item.Properties()
				.attributes(onAttributes(tier))
				.component(CreateSabersModDataComponents.SABER_ACTIVATION.get(), SaberActivation.DEFAULT));
		this.tier = tier;
		this.texture = texture;
		this.onAttributes = onAttributes(tier);
	}

	private static ItemAttributeModifiers onAttributes(SaberTier tier) {
		// Base damage 3 on top of the tier's damage bonus, with the tier's on attack speed.
		return SwordItem.createAttributes(vanillaTier(tier), 3, tier.onAttackSpeed());
	}

	private ItemAttributeModifiers currentOnAttributes() {
		// Reads the item's default components, not a stack's, so a stack's EMPTY override while
		// off never feeds back into the value used when turning on.
		return components().getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, onAttributes);
	}

	/**
	 * Adapts SaberTier to the vanilla Tier: the mining speed slot reuses onAttackSpeed,
	 * enchantability is fixed at 14, and block drops follow the wooden-tool rule.
	 */
	private static Tier vanillaTier(SaberTier tier) {
		return new Tier() {
			@Override public int getUses() {return tier.uses();}

			@Override public float getSpeed() {return tier.onAttackSpeed();}

			@Override public float getAttackDamageBonus() {return tier.onAttackDamageBonus();}

			@Override public TagKey<Block> getIncorrectBlocksForDrops() {return BlockTags.INCORRECT_FOR_WOODEN_TOOL;}

			@Override public int getEnchantmentValue() {return 14;}

			@Override public Ingredient getRepairIngredient() {return tier.repairIngredient();}
		};
	}

	@Override
	public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		// Called first so the base result is returned whether or not the saber is on.
		boolean result = super.hurtEnemy(stack, target, attacker);
		SaberActivation activation = stack.getOrDefault(CreateSabersModDataComponents.SABER_ACTIVATION.get(), SaberActivation.DEFAULT);
		if (activation.on()) {
			this.tier.onHitEnemy(target.level(), target.getX(), target.getY(), target.getZ(), target);
			SaberLaceration.triggerIfEnchanted(stack, target, attacker);
		}
		return result;
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);

		if (!player.isShiftKeyDown()) {
			// Plain right click: when the saber is on, hold the parry pose.
			SaberActivation activation = stack.getOrDefault(CreateSabersModDataComponents.SABER_ACTIVATION.get(), SaberActivation.DEFAULT);
			// Returning pass when off means no use starts, so no block animation plays.
			if (!activation.on()) return InteractionResultHolder.pass(stack);
			// Paired with the 72000-tick use duration, the pose holds until the button is
			// released.
			player.startUsingItem(hand);
			return InteractionResultHolder.consume(stack);
		}

		// During the cooldown a sneak-use does nothing, which stops rapid flipping.
		if (player.getCooldowns().isOnCooldown(this)) return InteractionResultHolder.pass(stack);

		SaberActivation current = stack.getOrDefault(CreateSabersModDataComponents.SABER_ACTIVATION.get(), SaberActivation.DEFAULT);
		boolean turningOn = !current.on();
		// Only the flag changes; the existing item key is kept.
		stack.set(CreateSabersModDataComponents.SABER_ACTIVATION.get(), new SaberActivation(turningOn, current.itemKey()));
		// Off stacks get EMPTY modifiers, which replace the item's default damage and speed
		// bonuses rather than merely lacking them.
		stack.set(DataComponents.ATTRIBUTE_MODIFIERS, turningOn ? currentOnAttributes() : ItemAttributeModifiers.EMPTY);
		applyWeaponPreset(stack, turningOn);
		player.getCooldowns().addCooldown(this, TOGGLE_COOLDOWN_TICKS);
		playToggleSound(level, player, player.getX(), player.getY(), player.getZ(), turningOn);
		// Success on the client (so the hand swings), consume on the server.
		return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
	}

	@Override
	public UseAnim getUseAnimation(ItemStack stack) {
		SaberActivation activation = stack.getOrDefault(CreateSabersModDataComponents.SABER_ACTIVATION.get(), SaberActivation.DEFAULT);
		return activation.on() ? UseAnim.BLOCK : UseAnim.NONE;
	}

	@Override
	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		// 72000 ticks is long enough that the parry lasts until release in practice.
		return 72000;
	}

	private static void playToggleSound(Level level, Player player, double x, double y, double z, boolean turningOn) {
		// Both sides check the SABER_SOUND game rule, so turning it off silences the toggle
		// everywhere.
		if (!level.getGameRules().getBoolean(CreateSabersModGameRules.SABER_SOUND)) return;
		SoundEvent sound = turningOn ? CreateSabersModSounds.SABER_ON.get() : CreateSabersModSounds.SABER_OFF.get();
		BlockPos pos = BlockPos.containing(x, y, z);
		if (!level.isClientSide()) {
			// The server sends the sound to every nearby player but the toggling one, whose client
			// plays it locally.
			level.playSound(player, pos, sound, SoundSource.PLAYERS, 0.1f, 1.1f);
		} else {
			level.playLocalSound(x, y, z, sound, SoundSource.PLAYERS, 0.1f, 1.1f, false);
		}
	}

	@Override
	public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
		super.inventoryTick(stack, level, entity, slotId, isSelected);
		SaberActivation current = stack.getOrDefault(CreateSabersModDataComponents.SABER_ACTIVATION.get(), SaberActivation.DEFAULT);

		UUID existingKey = current.itemKey().orElse(null);
		// Claim may keep the current key or return a different one; a change (including a first
		// key for a stack with none) is written back.
		UUID claimedKey = SaberItemIdentity.claim(stack, existingKey, level.getGameTime());
		if (!claimedKey.equals(existingKey)) {
			stack.set(CreateSabersModDataComponents.SABER_ACTIVATION.get(), new SaberActivation(current.on(), Optional.of(claimedKey)));
		}

		// Recomputed from the flag each tick, so a stack carrying the wrong modifiers is corrected
		// within one tick.
		ItemAttributeModifiers expected = current.on() ? currentOnAttributes() : ItemAttributeModifiers.EMPTY;
		ItemAttributeModifiers actual = stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
		// Compared first so the component is only rewritten when it differs.
		if (!actual.equals(expected)) {
			stack.set(DataComponents.ATTRIBUTE_MODIFIERS, expected);
		}
		applyWeaponPreset(stack, current.on());
		// Hide the vanilla dye tooltip line; the custom color line shows the color instead.
		DyedItemColor dye = stack.get(DataComponents.DYED_COLOR);
		if (dye != null && dye.showInTooltip()) stack.set(DataComponents.DYED_COLOR, dye.withTooltip(false));
	}

	private static void applyWeaponPreset(ItemStack stack, boolean on) {
		// The registry yields null when no component type is registered under the Better Combat
		// id.
		DataComponentType<?> presetType = BuiltInRegistries.DATA_COMPONENT_TYPE.get(BETTERCOMBAT_PRESET_ID);
		if (presetType == null) return;

		// Assumes that component type stores a ResourceLocation.
		@SuppressWarnings("unchecked") DataComponentType<ResourceLocation> typedPreset = (DataComponentType<ResourceLocation>) presetType;
		if (on) {
			stack.set(typedPreset, ACTIVE_WEAPON_PRESET);
		} else {
			stack.remove(typedPreset);
		}
	}

	@Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		// Only a change of item replays the re-equip animation, so the component writes from
		// toggling and inventoryTick don't cause a bob every tick.
		return oldStack.getItem() != newStack.getItem();
	}

	@Override
	public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> list, TooltipFlag flag) {
		// A null effect name drops the Shift prompt and the summary section.
		String effect = tier.effectTooltipName();

		// The prompt lines stay the same in every view; the held key only highlights its prompt
		// and adds the matching section below.
		if (Screen.hasControlDown()) {
			if (effect != null) list.add(Component.literal("§8Hold [§7Shift§8] for Summary"));
			list.add(Component.literal("§8Hold [§fCtrl§8] for Controls"));
			addColorLine(stack, list);
			list.add(Component.literal(" "));
			list.add(Component.literal("§7R-Click while Sneaking"));
			list.add(toggleControlLine());
			list.add(Component.literal("§7R-Click"));
			list.add(parryControlLine());
		} else if (effect != null && Screen.hasShiftDown()) {
			list.add(Component.literal("§8Hold [§fShift§8] for Summary"));
			list.add(Component.literal("§8Hold [§7Ctrl§8] for Controls"));
			addColorLine(stack, list);
			list.add(Component.literal(" "));
			list.add(effectSummaryLine(effect));
		} else {
			if (effect != null) list.add(Component.literal("§8Hold [§7Shift§8] for Summary"));
			list.add(Component.literal("§8Hold [§7Ctrl§8] for Controls"));
			addColorLine(stack, list);
		}

		// Vanilla tooltip lines follow the custom ones.
		super.appendHoverText(stack, context, list, flag);
	}

	private static void addColorLine(ItemStack stack, List<Component> list) {
		DyedItemColor dye = stack.get(DataComponents.DYED_COLOR);
		if (dye == null) return;
		// Masks off any alpha; e.g. 0xFF3366CC becomes 0x3366CC and prints as "#3366CC".
		int rgb = dye.rgb() & 0xFFFFFF;
		String hex = String.format(Locale.ROOT, "#%06X", rgb);
		list.add(Component.literal("§8Color: ").append(Component.literal(hex).withStyle(
				Style.EMPTY.withColor(TextColor.fromRgb(rgb)))));
	}

	private static Component toggleControlLine() {
		return Component.literal(" Turn the Saber ").withStyle(GENERAL_STYLE)
				.append(Component.literal("On/Off").withStyle(HIGHLIGHT_STYLE));
	}

	private static Component parryControlLine() {
		return Component.literal(" ").withStyle(GENERAL_STYLE)
				.append(Component.literal("Parry").withStyle(HIGHLIGHT_STYLE))
				.append(Component.literal(" incoming hits").withStyle(GENERAL_STYLE));
	}

	private static MutableComponent effectSummaryLine(String effect) {
		return Component.literal("When ").withStyle(HIGHLIGHT_STYLE)
				.append(Component.literal("a mob is ").withStyle(GENERAL_STYLE))
				.append(Component.literal("hit ").withStyle(HIGHLIGHT_STYLE))
				.append(Component.literal("with this weapon, it receives the ").withStyle(GENERAL_STYLE))
				.append(Component.literal(effect).withStyle(Style.EMPTY.withColor(ChatFormatting.RED)))
				.append(Component.literal(" effect").withStyle(GENERAL_STYLE));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		consumer.accept(new IClientItemExtensions() {
			// Created on the first getCustomRenderer call and reused afterwards.
			private BlockEntityWithoutLevelRenderer renderer;

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				if (this.renderer == null) {
					this.renderer = new AnimatedDoubleSaberItemRenderer(
							Minecraft.getInstance().getBlockEntityRenderDispatcher(),
							Minecraft.getInstance().getEntityModels(),
							AnimatedDoubleSaberItem.this.texture);
				}
				return renderer;
			}
		});
	}
}
