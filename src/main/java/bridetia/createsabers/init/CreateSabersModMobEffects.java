/*
 * Registers two mob effects under create_sabers, each built by the no-argument constructor of its
 * own effect class.
 */
package bridetia.createsabers.init;

import bridetia.createsabers.potion.BrassNauseaMobEffect;
import bridetia.createsabers.potion.ScatteredZincMobEffect;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CreateSabersModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, "create_sabers");

	/**
	 * The constructor references act as suppliers. Each effect object is created when the registry
	 * event runs, not when this class loads.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> BRASS_NAUSEA = REGISTRY.register("brass_nausea", BrassNauseaMobEffect::new);
	public static final DeferredHolder<MobEffect, MobEffect> SCATTERED_ZINC = REGISTRY.register("scattered_zinc", ScatteredZincMobEffect::new);
}
