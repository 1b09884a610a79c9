// Stand-in for Minecraft's Arrow: hurts what it hits by speed times 2, then goes away.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class Arrow extends Projectile {
	public Arrow(EntityType<? extends Arrow> type, Level level) { super(type, level); }

	protected void onHitEntity(EntityHitResult result) {
		result.getEntity().hurt(damageSources().arrow(this, getOwner() == null ? this : getOwner()), (int) Math.ceil(getDeltaMovement().length() * 2));
		discard();
	}
}
