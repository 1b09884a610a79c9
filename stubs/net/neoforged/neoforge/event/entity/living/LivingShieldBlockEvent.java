// Stand-in for NeoForge's LivingShieldBlockEvent: posted for every hit; blocked hits deal no damage.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;

public class LivingShieldBlockEvent extends Event {
	private final LivingEntity entity;
	private final DamageSource source;
	private boolean blocked;

	public LivingShieldBlockEvent(LivingEntity blocker, DamageSource source, boolean originalBlocked) {
		entity = blocker;
		this.source = source;
		// Only the current flag is kept; NeoForge also keeps the original flag and the blocked
		// damage amount.
		blocked = originalBlocked;
	}

	public LivingEntity getEntity() { return entity; }
	public DamageSource getDamageSource() { return source; }
	public boolean getBlocked() { return blocked; }
	public void setBlocked(boolean blocked) { this.blocked = blocked; }
}
