/*
 * Each constant carries its numbers and a supplier for its repair ingot, so the ingot item is
 * fetched only when repairIngredient is called. onHitEnemy sets the target on fire and, for tiers
 * that have an effect, applies that effect at its first level. Each of these is behind its own
 * game rule. It then plays a random swing sound, which sits behind a third rule.
 */
package bridetia.createsabers.item;

import com.simibubi.create.AllItems;

import java.util.function.Supplier;

import bridetia.createsabers.init.CreateSabersModGameRules;
import bridetia.createsabers.init.CreateSabersModMobEffects;
import bridetia.createsabers.init.CreateSabersModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

/**
 * The metal a saber is made of: its durability, attack values, repair ingot and what a lit hit
 * does to the target.
 */
public enum SaberTier {
	/**
	 * Going down the list, speed becomes more negative and the damage bonus drops: Brass attacks
	 * fastest and hits hardest, and Copper is slowest and weakest.
	 */
	BRASS(1200, -2.0F, 4.0F, () -> AllItems.BRASS_INGOT.get(), "Brass Nausea", CreateSabersModMobEffects.BRASS_NAUSEA, 4, 100),
	ZINC(1000, -2.2F, 3.0F, () -> AllItems.ZINC_INGOT.get(), "Scattered Zinc", CreateSabersModMobEffects.SCATTERED_ZINC, 3, 120),
	/**
	 * Copper has no effect, so its holder and tooltip name are null and onHitEnemy only sets fire;
	 * its effect tick count of 0 is never read.
	 */
	COPPER(800, -2.4F, 2.0F, () -> Items.COPPER_INGOT, null, null, 2, 0);

	private final int uses;
	private final float onAttackSpeed;
	private final float onAttackDamageBonus;
	private final Supplier<Item> ingot;
	private final String effectTooltipName;
	private final Holder<MobEffect> effect;
	private final int fireSeconds;
	private final int effectTicks;

	SaberTier(int uses, float onAttackSpeed, float onAttackDamageBonus, Supplier<Item> ingot, String effectTooltipName,
			  Holder<MobEffect> effect, int fireSeconds, int effectTicks) {
		this.uses = uses;
		this.onAttackSpeed = onAttackSpeed;
		this.onAttackDamageBonus = onAttackDamageBonus;
		this.ingot = ingot;
		this.effectTooltipName = effectTooltipName;
		this.effect = effect;
		this.fireSeconds = fireSeconds;
		this.effectTicks = effectTicks;
	}

	public int uses() {
		return uses;
	}

	public float onAttackSpeed() {
		return onAttackSpeed;
	}

	public float onAttackDamageBonus() {
		return onAttackDamageBonus;
	}

	public Ingredient repairIngredient() {
		// A new Ingredient is built from the supplier on each call.
		return Ingredient.of(ingot.get());
	}

	/**
	 * Null for a tier without a hit effect; the tooltip then has no summary view.
	 */
	public String effectTooltipName() {
		return effectTooltipName;
	}

	public void onHitEnemy(Level level, double x, double y, double z, LivingEntity target) {
		GameRules rules = level.getGameRules();
		// Fire applies to every tier whenever the rule is on, including Copper's 2 seconds.
		if (rules.getBoolean(CreateSabersModGameRules.SABERS_SET_FIRE))
			target.igniteForSeconds(fireSeconds);
		if (effect != null && rules.getBoolean(CreateSabersModGameRules.SABERS_SET_EFFECTS))
			target.addEffect(new MobEffectInstance(effect, effectTicks, 0));
		playHitSound(level, x, y, z);
	}

	public static void playHitSound(Level level, double x, double y, double z) {
		if (!level.getGameRules().getBoolean(CreateSabersModGameRules.SABER_SOUND))
			return;
		// nextInt(3) yields 0, 1 or 2, so each of the three swing sounds is equally likely.
		SoundEvent sound = switch (level.getRandom().nextInt(3)) {
			case 0 -> CreateSabersModSounds.SWING1.get();
			case 1 -> CreateSabersModSounds.SWING2.get();
			default -> CreateSabersModSounds.SWING3.get();
		};
		// A null player plays the sound to everyone nearby, the hitter included, at the block
		// containing the hit point.
		level.playSound(null, BlockPos.containing(x, y, z), sound, SoundSource.PLAYERS, 1.0F, 1.0F);
	}
}
