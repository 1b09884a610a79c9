// Stand-in for Minecraft's MobEffectInstance: effect, duration (-1 = infinite), amplifier.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
	private final Holder<MobEffect> effect;
	private int duration, amplifier;

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public Holder<MobEffect> getEffect() { return effect; }
	public int getAmplifier() { return amplifier; }

	public boolean update(MobEffectInstance other) {
		boolean longer = duration != -1 && (other.duration == -1 || other.duration > duration);
		if (other.amplifier < amplifier || other.amplifier == amplifier && !longer) return false;
		amplifier = other.amplifier;
		duration = other.duration;
		return true;
	}

	/**
	 * The onUpdate callback is never run here, unlike the game's tick.
	 */
	public boolean tick(LivingEntity entity, Runnable onUpdate) {
		MobEffect e = effect.value();
		if (duration == 0 || e.shouldApplyEffectTickThisTick(duration == -1 ? entity.tickCount : duration, amplifier) && !e.applyEffectTick(entity, amplifier)) return false;
		if (duration > 0) duration--;
		return duration != 0;
	}
}
