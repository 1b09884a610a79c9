package bridetia.createsabers.item;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.item.ItemStack;

/**
 * Tracks which stack owns each saber key. A stack without a key gets a fresh one, and a key that
 * another live stack already claimed in the same game tick is treated as a duplicate and replaced
 * with a fresh one.
 */
final class SaberItemIdentity {
    /**
     * The weak reference lets a discarded stack be collected; its entry stays until the key is
     * claimed again.
     */
    private record Claim(WeakReference<ItemStack> owner, long gameTime) {}

    private static final Map<UUID, Claim> OWNERS = new ConcurrentHashMap<>();

    private SaberItemIdentity() {}

    static UUID claim(ItemStack stack, UUID currentKey, long gameTime) {
        // A fresh key made for a keyless stack is not recorded here.
        if (currentKey == null) return UUID.randomUUID();
        Claim existing = OWNERS.get(currentKey);
        ItemStack owner = existing != null ? existing.owner().get() : null;
        // A re-claim by the same stack, a collected owner, or a claim from an earlier tick all
        // take over the key; only another live stack in the same tick forces a new one.
        boolean genuineCollision = owner != null && owner != stack && existing.gameTime() == gameTime;
        if (genuineCollision) return UUID.randomUUID();
        OWNERS.put(currentKey, new Claim(new WeakReference<>(stack), gameTime));
        return currentKey;
    }
}
