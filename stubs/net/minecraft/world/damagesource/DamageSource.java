// Stand-in for Minecraft's DamageSource: type and the entities it came from.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.tags.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
	private final Holder<DamageType> type;
	private final Entity directEntity, causingEntity;

	public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
	}

	public Entity getEntity() { return causingEntity; }
	public Vec3 getSourcePosition() { return directEntity == null ? null : directEntity.position(); }
	/**
	 * Tags come from a fixed map here, not from data-pack tags as in the game.
	 */
	public boolean is(TagKey<DamageType> tag) { return DamageSources.TAGS.getOrDefault(tag, java.util.Set.of()).contains(type.value()); }
}
