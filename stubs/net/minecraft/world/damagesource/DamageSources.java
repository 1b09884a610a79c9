// Stand-in for Minecraft's DamageSources: damage sources of the vanilla types used here.
package net.minecraft.world.damagesource;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;

public class DamageSources {
	private static final DamageType ARROW = new DamageType("arrow", 0.1F), MAGIC = new DamageType("magic", 0), MOB = new DamageType("mob", 0.1F), PLAYER = new DamageType("player", 0.1F);
	/**
	 * Only magic has bypasses_shield here; the game reads this tag from data packs, which list
	 * more types.
	 */
	static final Map<TagKey<DamageType>, Set<DamageType>> TAGS = Map.of(DamageTypeTags.BYPASSES_SHIELD, Set.of(MAGIC));

	public DamageSources(RegistryAccess registryAccess) {}

	public DamageSource magic() { return new DamageSource(Holder.direct(MAGIC), null, null); }
	public DamageSource mobAttack(LivingEntity mob) { return new DamageSource(Holder.direct(MOB), mob, mob); }
	public DamageSource playerAttack(Player player) { return new DamageSource(Holder.direct(PLAYER), player, player); }
	public DamageSource arrow(Arrow arrow, Entity owner) { return new DamageSource(Holder.direct(ARROW), arrow, owner); }
}
