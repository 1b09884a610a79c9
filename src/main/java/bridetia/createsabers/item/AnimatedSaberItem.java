/*
 * Implements a sword that can be switched on and off, keeping that state in the SABER_ACTIVATION
 * component of each stack. Sneak-use flips the state, swaps the attribute modifiers between the
 * tier values and none, sets or removes the Better Combat preset and plays a sound; plain use
 * blocks only while the saber is on. inventoryTick restores the same rules every tick, so stacks
 * that skipped the toggle path still match their state: identity key, modifiers, preset and hidden
 * dye tooltip. Hit effects apply only while the saber is on. The tooltip shows a controls, summary
 * or default view depending on the held key.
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

public class AnimatedSaberItem extends SwordItem {
    /**
     * These hilt textures are among those AnimatedHiltTextureRegistrar registers as animated.
     */
    public static final ResourceLocation BRASS_TEXTURE = CreateSabersMod.asResource("textures/block/sabers/brass_lightsaber.png");
    public static final ResourceLocation ZINC_TEXTURE = CreateSabersMod.asResource("textures/block/sabers/zinc_lightsaber.png");
    public static final ResourceLocation COPPER_TEXTURE = CreateSabersMod.asResource("textures/block/sabers/copper_lightsaber.png");

    /**
     * One second at the normal 20 ticks per second. The cooldown is keyed on the item, so every
     * stack of this saber shares it.
     */
    private static final int TOGGLE_COOLDOWN_TICKS = 20;
    private static final Style GENERAL_STYLE = Style.EMPTY.withColor(TextColor.fromRgb(0xC7954B));
    private static final Style HIGHLIGHT_STYLE = Style.EMPTY.withColor(TextColor.fromRgb(0xEEDA78));
    /**
     * Component id looked up at run time, so this item works whether or not Better Combat
     * registered the component.
     */
    private static final ResourceLocation BETTERCOMBAT_PRESET_ID = ResourceLocation.fromNamespaceAndPath("bettercombat", "preset_id");
    private static final ResourceLocation ACTIVE_WEAPON_PRESET = CreateSabersMod.asResource("saber_active");

    private final SaberTier tier;
    private final ResourceLocation texture;
    private final boolean portalBlade;
    /**
     * Cached fallback for currentOnAttributes when the item's default components hold no
     * modifiers.
     */
    private final ItemAttributeModifiers onAttributes;

    public AnimatedSaberItem(SaberTier tier, ResourceLocation texture) {
        this(tier, texture, false);
    }

    public AnimatedSaberItem(SaberTier tier, ResourceLocation texture, boolean portalBlade) {
        super(vanillaTier(tier), new Item.Properties()
                .attributes(onAttributes(tier))
                .component(CreateSabersModDataComponents.SABER_ACTIVATION.get(), SaberActivation.DEFAULT));
        this.tier = tier;
        this.texture = texture;
        this.portalBlade = portalBlade;
        this.onAttributes = onAttributes(tier);
    }

    private static ItemAttributeModifiers onAttributes(SaberTier tier) {
        // Vanilla createAttributes adds the tier's damage bonus to the base 3, and uses the tier's
        // on-speed for the attack speed modifier.
        return SwordItem.createAttributes(vanillaTier(tier), 3, tier.onAttackSpeed());
    }

    private ItemAttributeModifiers currentOnAttributes() {
        // Reads the item's default modifiers so changes to its defaults apply when the saber turns
        // on, falling back to the cached tier values.
        return this.components().getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, this.onAttributes);
    }

    private static Tier vanillaTier(SaberTier tier) {
        // Adapts SaberTier to vanilla Tier. The attack speed doubles as mining speed, and every
        // tier gets wooden-tool drop rules and enchantability 14.
        return new Tier() {
            @Override
            public int getUses() {
                return tier.uses();
            }

            @Override
            public float getSpeed() {
                return tier.onAttackSpeed();
            }

            @Override
            public float getAttackDamageBonus() {
                return tier.onAttackDamageBonus();
            }

            @Override
            public TagKey<Block> getIncorrectBlocksForDrops() {
                return BlockTags.INCORRECT_FOR_WOODEN_TOOL;
            }

            @Override
            public int getEnchantmentValue() {
                return 14;
            }

            @Override
            public Ingredient getRepairIngredient() {
                return tier.repairIngredient();
            }
        };
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The base behaviour runs first so its usual result is kept; tier effects and laceration
        // apply only to an active saber.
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
        if (player.isShiftKeyDown()) {
            // Returning pass during the cooldown stops rapid toggling and leaves the stack
            // untouched.
            if (player.getCooldowns().isOnCooldown(this)) {
                return InteractionResultHolder.pass(stack);
            }

            SaberActivation current = stack.getOrDefault(CreateSabersModDataComponents.SABER_ACTIVATION.get(), SaberActivation.DEFAULT);
            boolean turningOn = !current.on();
            // The existing identity key is kept so toggling never changes the saber's identity.
            stack.set(CreateSabersModDataComponents.SABER_ACTIVATION.get(),
                    new SaberActivation(turningOn, current.itemKey()));
            // Empty modifiers remove the tier's damage and speed entirely while the saber is off.
            stack.set(DataComponents.ATTRIBUTE_MODIFIERS,
                    turningOn ? this.currentOnAttributes() : ItemAttributeModifiers.EMPTY);
            applyWeaponPreset(stack, turningOn);
            player.getCooldowns().addCooldown(this, TOGGLE_COOLDOWN_TICKS);
            playToggleSound(level, player, player.getX(), player.getY(), player.getZ(), turningOn);
            // Gives success on the client, so the arm swings, and consume on the server.
            return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
        }

        SaberActivation activation = stack.getOrDefault(CreateSabersModDataComponents.SABER_ACTIVATION.get(), SaberActivation.DEFAULT);
        // An unlit saber cannot block, so plain use passes to other handlers.
        if (!activation.on()) {
            return InteractionResultHolder.pass(stack);
        }

        player.startUsingItem(hand);
        return InteractionResultHolder.consume(stack);
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        SaberActivation activation = stack.getOrDefault(CreateSabersModDataComponents.SABER_ACTIVATION.get(), SaberActivation.DEFAULT);
        return activation.on() ? UseAnim.BLOCK : UseAnim.NONE;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // 72000 ticks is one hour, so a block lasts until the player releases use.
        return 72000;
    }

    private static void playToggleSound(Level level, Player player, double x, double y, double z, boolean turningOn) {
        // This game rule silences both the on and the off sound.
        if (!level.getGameRules().getBoolean(CreateSabersModGameRules.SABER_SOUND)) {
            return;
        }

        SoundEvent sound = turningOn
                ? CreateSabersModSounds.SABER_ON.get()
                : CreateSabersModSounds.SABER_OFF.get();
        BlockPos pos = BlockPos.containing(x, y, z);
        // The server plays the sound to nearby players but the toggling one, whose client plays it
        // locally.
        if (!level.isClientSide()) {
            // Both branches use volume 0.1 and pitch 1.1 so the two sides sound the same.
            level.playSound(player, pos, sound, SoundSource.PLAYERS, 0.1F, 1.1F);
        } else {
            level.playLocalSound(x, y, z, sound, SoundSource.PLAYERS, 0.1F, 1.1F, false);
        }
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.inventoryTick(stack, level, entity, slotId, isSelected);

        SaberActivation current = stack.getOrDefault(CreateSabersModDataComponents.SABER_ACTIVATION.get(), SaberActivation.DEFAULT);
        UUID existingKey = current.itemKey().orElse(null);
        // claim runs every tick with the stored key and the game time; only a different result is
        // written back, and the on flag is kept.
        UUID claimedKey = SaberItemIdentity.claim(stack, existingKey, level.getGameTime());
        if (!claimedKey.equals(existingKey)) {
            stack.set(CreateSabersModDataComponents.SABER_ACTIVATION.get(),
                    new SaberActivation(current.on(), Optional.of(claimedKey)));
        }

        // On means the current tier modifiers and off means none. It writes only on a mismatch,
        // which fixes stacks from commands or other sources without rewriting components every
        // tick.
        ItemAttributeModifiers expected = current.on() ? this.currentOnAttributes() : ItemAttributeModifiers.EMPTY;
        if (!stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).equals(expected)) {
            stack.set(DataComponents.ATTRIBUTE_MODIFIERS, expected);
        }

        // Reapplied every tick so the preset follows the state even for stacks never toggled
        // through use.
        applyWeaponPreset(stack, current.on());

        DyedItemColor dye = stack.get(DataComponents.DYED_COLOR);
        // The vanilla dye line is hidden because addColorLine shows the colour as hex.
        if (dye != null && dye.showInTooltip()) {
            stack.set(DataComponents.DYED_COLOR, dye.withTooltip(false));
        }
    }

    // Better Combat's preset component only exists when that mod is installed.
    @SuppressWarnings("unchecked")
    private static void applyWeaponPreset(ItemStack stack, boolean on) {
        DataComponentType<?> presetType = BuiltInRegistries.DATA_COMPONENT_TYPE.get(BETTERCOMBAT_PRESET_ID);
        // A null lookup means Better Combat's component is not registered, so no preset is applied
        // or removed.
        if (presetType == null) {
            return;
        }

        // The unchecked cast relies on the preset component holding a ResourceLocation, matching
        // ACTIVE_WEAPON_PRESET.
        DataComponentType<ResourceLocation> typedPreset = (DataComponentType<ResourceLocation>) presetType;
        if (on) {
            stack.set(typedPreset, ACTIVE_WEAPON_PRESET);
        } else {
            stack.remove(typedPreset);
        }
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Only a change of item replays the equip animation, so the per-tick component writes
        // above do not make the held saber bob.
        return oldStack.getItem() != newStack.getItem();
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> list, TooltipFlag flag) {
        String effect = this.tier.effectTooltipName();
        // Ctrl wins over Shift. The Shift summary exists only for tiers with an effect name. The
        // held key's label is shown white and the other gray.
        if (Screen.hasControlDown()) {
            if (effect != null) {
                list.add(Component.literal("§8Hold [§7Shift§8] for Summary"));
            }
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
            if (effect != null) {
                list.add(Component.literal("§8Hold [§7Shift§8] for Summary"));
            }
            list.add(Component.literal("§8Hold [§7Ctrl§8] for Controls"));
            addColorLine(stack, list);
        }
        super.appendHoverText(stack, context, list, flag);
    }

    private static void addColorLine(ItemStack stack, List<Component> list) {
        DyedItemColor dye = stack.get(DataComponents.DYED_COLOR);
        if (dye == null) {
            return;
        }

        // Alpha bits are masked off; e.g. 0xFF3366CC becomes 0x3366CC and prints as #3366CC in
        // that colour.
        int rgb = dye.rgb() & 0xFFFFFF;
        String hex = String.format(Locale.ROOT, "#%06X", rgb);
        list.add(Component.literal("§8Color: ")
                .append(Component.literal(hex).withStyle(Style.EMPTY.withColor(TextColor.fromRgb(rgb)))));
    }

    private static Component toggleControlLine() {
        return Component.literal(" Turn the Saber ")
                .withStyle(GENERAL_STYLE)
                .append(Component.literal("On/Off").withStyle(HIGHLIGHT_STYLE));
    }

    private static Component parryControlLine() {
        return Component.literal(" ")
                .withStyle(GENERAL_STYLE)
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
            private BlockEntityWithoutLevelRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer is built on the first request and reused, using this item's texture
                // and blade flag.
                if (this.renderer == null) {
                    this.renderer = new AnimatedSaberItemRenderer(
                            Minecraft.getInstance().getBlockEntityRenderDispatcher(),
                            Minecraft.getInstance().getEntityModels(),
                            AnimatedSaberItem.this.texture,
                            AnimatedSaberItem.this.portalBlade);
                }
                return this.renderer;
            }
        });
    }
}
