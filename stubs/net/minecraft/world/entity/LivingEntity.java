// Stand-in for Minecraft's LivingEntity: health, hurt, hands, item use, effects, attributes.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent;

public abstract class LivingEntity extends Entity {
	public float yBodyRot, yBodyRotO, yHeadRot, yHeadRotO;
	private final AttributeMap attributes = new AttributeMap();
	private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
	private final Map<EquipmentSlot, ItemStack> hands = new EnumMap<>(EquipmentSlot.class), lastHands = new EnumMap<>(EquipmentSlot.class);
	private ItemStack useItem = ItemStack.EMPTY;
	private int useTicks, invulnerableTime;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;
	private float health, lastHurt;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		health = getMaxHealth();
	}

	public float getHealth() { return health; }
	public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
	public final float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
	public boolean isAlive() { return super.isAlive() && health > 0; }

	public boolean hurt(DamageSource source, float amount) {
		// The shield event is posted for every hit here and a blocked result cancels all damage,
		// while the game posts it only while the entity blocks with a shield facing the source;
		// armor, death and knockback are not handled here either.
		if (level().isClientSide() || !isAlive() || NeoForge.EVENT_BUS.post(new LivingShieldBlockEvent(this, source, false)).getBlocked()) return false;
		if (invulnerableTime > 10 && amount <= lastHurt) return false;
		setHealth(health - (invulnerableTime > 10 ? amount - lastHurt : amount));
		if (invulnerableTime <= 10) invulnerableTime = 20;
		lastHurt = amount;
		return true;
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) { return hands.getOrDefault(slot, ItemStack.EMPTY); }
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) { hands.put(slot, stack); }
	public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(EquipmentSlot.values()[hand.ordinal()]); }
	public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(EquipmentSlot.values()[hand.ordinal()], stack); }
	public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
	public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
	public boolean isUsingItem() { return !useItem.isEmpty(); }
	public ItemStack getUseItem() { return useItem; }
	public InteractionHand getUsedItemHand() { return usedHand; }

	public void startUsingItem(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		int duration = stack.isEmpty() || isUsingItem() ? 0 : stack.getUseDuration(this);
		// A zero duration is refused here too, while the game starts using the item unless the
		// duration is negative.
		if (duration <= 0) return;
		useItem = stack;
		useTicks = duration;
		usedHand = hand;
	}

	public void stopUsingItem() { useItem = ItemStack.EMPTY; }

	public boolean addEffect(MobEffectInstance instance) {
		MobEffect effect = instance.getEffect().value();
		MobEffectInstance old = effects.putIfAbsent(effect, instance);
		if (old != null && !old.update(instance)) return false;
		effect.removeAttributeModifiers(attributes);
		effect.addAttributeModifiers(attributes, effects.get(effect).getAmplifier());
		return true;
	}

	public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect.value()); }
	public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect.value()); }

	public boolean removeEffect(Holder<MobEffect> effect) {
		effect.value().removeAttributeModifiers(attributes);
		return effects.remove(effect.value()) != null;
	}

	public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.getInstance(attribute); }
	public double getAttributeValue(Holder<Attribute> attribute) { return getAttribute(attribute).getValue(); }

	protected void detectEquipmentUpdates() {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack now = getItemBySlot(slot);
			if (ItemStack.matches(lastHands.getOrDefault(slot, ItemStack.EMPTY), now)) continue;
			lastHands.getOrDefault(slot, ItemStack.EMPTY).forEachModifier(slot, (a, m) -> getAttribute(a).removeModifier(m.id()));
			now.forEachModifier(slot, (a, m) -> {
				getAttribute(a).removeModifier(m.id());
				getAttribute(a).addTransientModifier(m);
			});
			lastHands.put(slot, now.copy());
		}
	}

	public float getYHeadRot() { return yHeadRot; }
	public void setYHeadRot(float rot) { yHeadRot = rot; }
	public void setYBodyRot(float rot) { yBodyRot = rot; }
	public float getViewYRot(float partialTick) { return yHeadRotO + (yHeadRot - yHeadRotO) * partialTick; }

	public void tick() {
		super.tick();
		yBodyRotO = yBodyRot;
		yHeadRotO = yHeadRot;
		if (invulnerableTime > 0) invulnerableTime--;
		for (MobEffectInstance e : List.copyOf(effects.values())) if (!e.tick(this, () -> {})) removeEffect(e.getEffect());
		// When the timer runs out the use just stops here, while the game finishes the item at
		// that point, which is when food gets eaten.
		if (isUsingItem() && (!ItemStack.isSameItem(getItemInHand(usedHand), useItem) || --useTicks <= 0)) stopUsingItem();
		else if (isUsingItem()) useItem = getItemInHand(usedHand);
		detectEquipmentUpdates();
	}
}
