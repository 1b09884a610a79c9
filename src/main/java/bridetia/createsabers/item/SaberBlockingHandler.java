/*
 * Turns an active saber block into a parry by listening to two NeoForge events. Both paths first
 * require SaberBlockState.isBlocking and a facing check. A shield-block event is marked as
 * blocked. A projectile hit on a blocking living entity is cancelled and the projectile is fired
 * back. Both paths finish in spawnParryEffects, which spawns sparks server-side and sends the
 * flourish packet to a blocking player.
 */
package bridetia.createsabers.item;

import bridetia.createsabers.init.CreateSabersModParticles;
import bridetia.createsabers.network.SaberParryFlourishPacket;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;
import net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Saber-specific parry-with-effects. Fires when an active saber blocks either a
 * damage event (NeoForge {@link LivingShieldBlockEvent}) or a projectile impact
 * (NeoForge {@link ProjectileImpactEvent}). Projectiles are sent back along the
 * blocker's look direction at half their incoming speed.
 */
public class SaberBlockingHandler {

    @SubscribeEvent
    public void onShieldBlock(LivingShieldBlockEvent event) {
        // An event that is already blocked is left alone, so no second round of effects plays.
        if (event.getBlocked()) return;

        LivingEntity blocker = event.getEntity();
        DamageSource source = event.getDamageSource();

        // Damage types tagged as bypassing shields cannot be parried.
        if (source.is(DamageTypeTags.BYPASSES_SHIELD)) return;
        if (!SaberBlockState.isBlocking(blocker)) return;
        // Damage with no source position fails this check, so it is never parried.
        if (!SaberBlocking.isFacingMeleeSource(blocker, source)) return;

        event.setBlocked(true);
        spawnParryEffects(blocker);
    }

    @SubscribeEvent
    public void onProjectileImpact(ProjectileImpactEvent event) {
        Projectile projectile = event.getProjectile();
        Level level = projectile.level();
        if (level.isClientSide()) return;
        // Only direct hits on living entities qualify; block hits pass through unchanged.
        if (!(event.getRayTraceResult() instanceof EntityHitResult hit)) return;
        if (!(hit.getEntity() instanceof LivingEntity target)) return;
        if (!SaberBlockState.isBlocking(target)) return;

        Vec3 incoming = projectile.getDeltaMovement();
        // A near-still projectile is ignored. A projectile falling straight down has no horizontal
        // part, so isFacingIncoming counts it as faced.
        if (incoming.lengthSqr() < 1.0e-6) return;
        if (!SaberBlocking.isFacingIncoming(target, incoming)) return;

        // Cancelling the impact stops the hit from landing before the projectile is re-aimed.
        event.setCanceled(true);

        // For example, an incoming speed of 3.0 leaves at 1.5 along the look vector with zero
        // inaccuracy. The blocker becomes the projectile's owner.
        double reflected = incoming.length() * 0.5;
        Vec3 look = target.getLookAngle();
        projectile.setOwner(target);
        projectile.shoot(look.x, look.y, look.z, (float) reflected, 0f);

        SaberTier.playHitSound(level, target.getX(), target.getY(), target.getZ());
        spawnParryEffects(target);
    }

    private static void spawnParryEffects(LivingEntity blocker) {
        // Returns on the client, where particles and packets cannot be sent from here.
        if (!(blocker.level() instanceof ServerLevel serverLevel)) return;

        // Sparks appear 0.9 blocks ahead of the eyes and 0.15 blocks lower.
        Vec3 fxPos = blocker.getEyePosition()
                .add(blocker.getLookAngle().scale(0.9))
                .subtract(0, 0.15, 0);

        // Three or four sparks are spawned, with zero spread and zero speed.
        int sparkCount = 3 + blocker.getRandom().nextInt(2);
        serverLevel.sendParticles(
                CreateSabersModParticles.IMPACT_SPARK.get(),
                fxPos.x, fxPos.y, fxPos.z,
                sparkCount, 0.0, 0.0, 0.0, 0.0
        );

        // Tell the blocking player's client to play the parry flourish.
        if (blocker instanceof ServerPlayer sp) {
            PacketDistributor.sendToPlayer(sp, new SaberParryFlourishPacket());
        }
    }
}
