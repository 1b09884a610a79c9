package bridetia.createsabers.item;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.LivingEntity;

/**
 * Record of entities currently blocking with a saber. Each refresh keeps the entity blocking for
 * {@link #GRACE_TICKS} more ticks; {@link #isBlocking} also requires a lit saber in either hand.
 */
public final class SaberBlockState {
    /**
     * A refresh at tick 100 keeps the entity blocking through tick 104, inclusive.
     */
    private static final long GRACE_TICKS = 4L;
    private static final Map<UUID, Long> BLOCKING_UNTIL = new ConcurrentHashMap<>();

    private SaberBlockState() {}

    public static void refresh(LivingEntity player, long currentGameTime) {
        BLOCKING_UNTIL.put(player.getUUID(), currentGameTime + GRACE_TICKS);
    }

    /**
     * Drops a player's blocking window immediately instead of letting it run out after
     * {@link #GRACE_TICKS}.
     */
    public static void clear(LivingEntity player) {
        BLOCKING_UNTIL.remove(player.getUUID());
    }

    /**
     * Entries past their window stay in the map but read as not blocking.
     */
    public static boolean isBlocking(LivingEntity entity) {
        Long until = BLOCKING_UNTIL.get(entity.getUUID());
        return until != null
                && entity.level().getGameTime() <= until
                && SaberBlocking.hasLitSaberEquipped(entity);
    }
}
