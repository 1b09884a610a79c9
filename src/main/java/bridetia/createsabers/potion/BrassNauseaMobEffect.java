/*
 * Defines a harmful status effect that jostles the affected entity every tick it is active. Each
 * tick it may, on separate random rolls, overwrite the entity's velocity with a small sideways
 * push and turn its view one degree. That turn is undone by a task queued through the mod's
 * delayed server-work helper, so the view twitches and returns.
 */
package bridetia.createsabers.potion;

import bridetia.createsabers.CreateSabersMod;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class BrassNauseaMobEffect extends MobEffect {

    public BrassNauseaMobEffect() {
        // The integer is the effect's display colour as passed to MobEffect.
        super(MobEffectCategory.HARMFUL, -275352);
    }

    @Override
    public String getDescriptionId() {
        return "effect.create_sabers.brass_nausea";
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        // Roll of 0.7 or more gives a 30% chance per tick. A second roll picks one of four
        // directions with equal odds. The push replaces the whole velocity, so vertical motion is
        // reset to 0 on those ticks; for example, 0.8 gives +X up to 0.2.
        if (Math.random() >= 0.7) {
            double random = Math.random();

            if (random >= 0.75) {
                entity.setDeltaMovement(new Vec3(Math.random() * 0.2, 0.0, 0.0));
            } else if (random >= 0.5) {
                entity.setDeltaMovement(new Vec3(0.0, 0.0, Math.random() * 0.2));
            } else if (random >= 0.25) {
                entity.setDeltaMovement(new Vec3(Math.random() * -0.2, 0.0, 0.0));
            } else {
                entity.setDeltaMovement(new Vec3(0.0, 0.0, Math.random() * -0.2));
            }
        }

        // A 40% chance per tick turns the view by exactly one degree in yaw or pitch. The negated
        // deltas are queued with a delay of 2 so the turn cancels itself.
        if (Math.random() >= 0.6) {
            float yawDelta;
            float pitchDelta;

            double random = Math.random();
            if (random >= 0.75) {
                yawDelta = 1.0F;
                pitchDelta = 0.0F;
            } else if (random >= 0.5) {
                yawDelta = -1.0F;
                pitchDelta = 0.0F;
            } else if (random >= 0.25) {
                yawDelta = 0.0F;
                pitchDelta = 1.0F;
            } else {
                yawDelta = 0.0F;
                pitchDelta = -1.0F;
            }

            nudgeRotation(entity, yawDelta, pitchDelta);
            CreateSabersMod.queueServerWork(2, () -> nudgeRotation(entity, -yawDelta, -pitchDelta));
        }

        // Returning true keeps the effect active after this tick.
        return true;
    }

    /**
     * The previous-rotation fields are set to the new values so no interpolation is drawn from the
     * old angle; the view snaps. Body and head yaw are forced to match the new yaw.
     */
    private static void nudgeRotation(Entity entity, float yawDelta, float pitchDelta) {
        entity.setYRot(entity.getYRot() + yawDelta);
        entity.setXRot(entity.getXRot() + pitchDelta);
        entity.setYBodyRot(entity.getYRot());
        entity.setYHeadRot(entity.getYRot());
        entity.yRotO = entity.getYRot();
        entity.xRotO = entity.getXRot();
        if (entity instanceof LivingEntity living) {
            living.yBodyRotO = living.getYRot();
            living.yHeadRotO = living.getYRot();
        }
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Ticks on every tick regardless of duration or amplifier.
        return true;
    }
}
