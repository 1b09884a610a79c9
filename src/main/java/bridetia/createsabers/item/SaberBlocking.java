package bridetia.createsabers.item;

import bridetia.createsabers.init.CreateSabersModDataComponents;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * Saber parry rules: the blocker must hold a lit saber in either hand and face the incoming
 * direction. The caller decides what to do with the result.
 */
public final class SaberBlocking {
    /**
     * The incoming vector points from the source toward the blocker, so facing it means a negative
     * dot product: anything under 90 degrees off the view.
     */
    private static final double FACING_DOT_THRESHOLD = 0.0;

    private SaberBlocking() {}

    public static boolean isLitSaber(ItemStack stack) {
        if (!(stack.getItem() instanceof AnimatedSaberItem) && !(stack.getItem() instanceof AnimatedDoubleSaberItem)) return false;
        SaberActivation activation = stack.getOrDefault(CreateSabersModDataComponents.SABER_ACTIVATION.get(), SaberActivation.DEFAULT);
        return activation.on();
    }

    public static boolean hasLitSaberEquipped(LivingEntity entity) {
        return isLitSaber(entity.getMainHandItem()) || isLitSaber(entity.getOffhandItem());
    }

    public static boolean isFacingIncoming(LivingEntity blocker, Vec3 horizontalIncoming) {
        // Without a horizontal direction there is nothing to compare against, so count it as facing.
        Vec3 flat = new Vec3(horizontalIncoming.x, 0.0, horizontalIncoming.z);
        if (flat.lengthSqr() < 1.0e-6) return true;

        // Pitch 0 with the head yaw, so looking up or down does not change the result.
        Vec3 facing = blocker.calculateViewVector(0f, blocker.getYHeadRot());
        return facing.dot(flat.normalize()) < FACING_DOT_THRESHOLD;
    }

    public static boolean isFacingMeleeSource(LivingEntity blocker, DamageSource source) {
        Vec3 sourcePos = source.getSourcePosition();
        // Damage with no source position is never counted as facing, so it is not parried.
        if (sourcePos == null) return false;
        return isFacingIncoming(
                blocker,
                new Vec3(blocker.getX() - sourcePos.x, 0.0, blocker.getZ() - sourcePos.z));
    }
}
