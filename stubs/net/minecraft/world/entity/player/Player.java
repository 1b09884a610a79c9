// Stand-in for Minecraft's Player: profile, inventory, cooldowns, melee attack.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private final GameProfile gameProfile;

	public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
		super(EntityType.PLAYER, level);
		this.gameProfile = gameProfile;
		setUUID(gameProfile.getId());
		setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
		setYRot(yRot);
		getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(1);
	}

	public GameProfile getGameProfile() { return gameProfile; }
	public Inventory getInventory() { return inventory; }
	public ItemCooldowns getCooldowns() { return cooldowns; }
	public ItemStack getItemBySlot(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? inventory.items.get(inventory.selected) : inventory.offhand.get(0); }

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		if (slot == EquipmentSlot.MAINHAND) inventory.items.set(inventory.selected, stack);
		else inventory.offhand.set(0, stack);
	}

	/**
	 * Unlike Minecraft, there is no attack-strength scaling, critical hit, sweep, knockback or
	 * enchantment bonus; the target is hurt by the attack damage attribute alone.
	 */
	public void attack(Entity target) {
		detectEquipmentUpdates();
		ItemStack weapon = getMainHandItem();
		if (target.hurt(damageSources().playerAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE)) && target instanceof LivingEntity living)
			weapon.hurtEnemy(living, this);
	}

	/**
	 * throwRandomly is ignored and the dropped item gets no motion or pickup delay, unlike
	 * Minecraft.
	 */
	public ItemEntity drop(ItemStack stack, boolean throwRandomly) {
		ItemEntity item = new ItemEntity(level(), getX(), getEyePosition().y - 0.3, getZ(), stack);
		level().addFreshEntity(item);
		return item;
	}

	public void tick() {
		super.tick();
		inventory.tick();
		cooldowns.tick();
	}
}
