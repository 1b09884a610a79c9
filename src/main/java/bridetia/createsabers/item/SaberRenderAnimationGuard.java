package bridetia.createsabers.item;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.item.ItemStack;

/**
 * Keeps the on, off and idle animation states of each saber key, so a saber drawn in several
 * places animates once; keys not drawn for a while are dropped.
 */
final class SaberRenderAnimationGuard {
	private static final long FORGET_AFTER_TICKS = 200L;

	private final Map<UUID, AnimationState[]> states = new HashMap<>();
	private final Map<UUID, Long> lastDrawn = new HashMap<>();

	AnimationState[] resolve(long gameTime, UUID key, ItemStack stack) {
		lastDrawn.put(key, gameTime);
		lastDrawn.entrySet().removeIf(entry -> {
			boolean stale = gameTime - entry.getValue() > FORGET_AFTER_TICKS;
			if (stale)
				states.remove(entry.getKey());
			return stale;
		});
		return states.computeIfAbsent(key, k -> new AnimationState[] {new AnimationState(), new AnimationState(), new AnimationState()});
	}
}
