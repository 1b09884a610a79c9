// Stand-in for Minecraft's Projectile: owner, shoot, flying and hitting.
package net.minecraft.world.entity.projectile;

import java.util.Comparator;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;

public abstract class Projectile extends Entity {
	private Entity owner;
	private boolean leftOwner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

	public void setOwner(Entity owner) { this.owner = owner; }
	public Entity getOwner() { return owner; }

	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		double s = 0.0172275 * inaccuracy;
		Vec3 v = new Vec3(x, y, z).normalize().add(random.triangle(0, s), random.triangle(0, s), random.triangle(0, s)).scale(velocity);
		setDeltaMovement(v);
		setYRot(yRotO = (float) Math.toDegrees(Math.atan2(v.x, v.z)));
		setXRot(xRotO = (float) Math.toDegrees(Math.atan2(v.y, Math.sqrt(v.x * v.x + v.z * v.z))));
	}

	/**
	 * Unlike Minecraft, where subclasses move and collide, this base tick moves the projectile
	 * itself, hits only living entities and ignores blocks and gravity.
	 */
	public void tick() {
		super.tick();
		Vec3 from = position(), to = from.add(getDeltaMovement());
		AABB reach = getBoundingBox().inflate(getDeltaMovement().length() + 1);
		leftOwner |= owner == null || !owner.getBoundingBox().intersects(reach);
		level().getEntities(this, reach, e -> e instanceof LivingEntity && e.isAlive() && (leftOwner || e != owner) && e.getBoundingBox().inflate(0.3).clip(from, to).isPresent())
				.stream().min(Comparator.comparingDouble(e -> e.position().subtract(from).lengthSqr())).map(EntityHitResult::new)
				.filter(hit -> !NeoForge.EVENT_BUS.post(new ProjectileImpactEvent(this, hit)).isCanceled()).ifPresent(this::onHitEntity);
		if (!isRemoved()) setPos(from.x + getDeltaMovement().x, from.y + getDeltaMovement().y, from.z + getDeltaMovement().z);
	}

	protected void onHitEntity(EntityHitResult result) {}
}
