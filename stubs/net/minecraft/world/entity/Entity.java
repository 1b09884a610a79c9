// Stand-in for Minecraft's Entity: position, motion, rotation, view vector, box, fire.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
	private final EntityType<?> type;
	private final Level level;
	protected final RandomSource random = RandomSource.create();
	private UUID uuid = UUID.randomUUID();
	private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
	private float yRot, xRot;
	public float yRotO, xRotO;
	public int tickCount;
	private int remainingFireTicks;
	private boolean shiftKeyDown, removed;

	public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }

	public Level level() { return level; }
	public DamageSources damageSources() { return level.damageSources(); }
	public RandomSource getRandom() { return random; }
	public UUID getUUID() { return uuid; }
	public void setUUID(UUID uuid) { this.uuid = uuid; }
	public double getX() { return position.x; }
	public double getY() { return position.y; }
	public double getZ() { return position.z; }
	public Vec3 position() { return position; }
	public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
	public float getYRot() { return yRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public float getXRot() { return xRot; }
	public void setXRot(float xRot) { this.xRot = xRot; }
	public float getYHeadRot() { return 0; }
	public void setYHeadRot(float rot) {}
	public void setYBodyRot(float rot) {}
	public float getViewYRot(float partialTick) { return yRot; }
	public Vec3 getLookAngle() { return calculateViewVector(xRot, getViewYRot(1)); }

	public final Vec3 calculateViewVector(float xRot, float yRot) {
		double p = Math.toRadians(xRot), y = Math.toRadians(yRot);
		return new Vec3(-Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
	}

	/**
	 * Eye height is fixed per type here, while the game's follows the current pose.
	 */
	public final Vec3 getEyePosition() { return position.add(0, type.eyeHeight, 0); }

	public final AABB getBoundingBox() {
		double w = type.getWidth() / 2.0;
		return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + type.getHeight(), getZ() + w);
	}

	public boolean isShiftKeyDown() { return shiftKeyDown; }
	public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
	public void igniteForSeconds(float seconds) { remainingFireTicks = Math.max(remainingFireTicks, (int) Math.floor(seconds * 20)); }
	/**
	 * Counts only the timer; the game's check also excludes fire-immune entities.
	 */
	public boolean isOnFire() { return remainingFireTicks > 0; }
	public boolean hurt(DamageSource source, float amount) { return false; }

	public void tick() {
		tickCount++;
		yRotO = yRot;
		xRotO = xRot;
		// Burning deals no damage here; the game's entity also hurts itself every 20 fire ticks.
		if (remainingFireTicks > 0) remainingFireTicks--;
	}

	public boolean isAlive() { return !removed; }
	public boolean isRemoved() { return removed; }
	public void discard() { removed = true; }
}
