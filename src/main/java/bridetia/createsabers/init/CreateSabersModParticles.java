/*
 * Registers one particle type, impact_spark, which carries no options beyond its type.
 */
package bridetia.createsabers.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CreateSabersModParticles {
	public static final DeferredRegister<ParticleType<?>> REGISTRY =
			DeferredRegister.create(Registries.PARTICLE_TYPE, "create_sabers");

	/**
	 * The false argument is the override-limiter flag. It leaves the client's normal particle
	 * distance limit in effect for these sparks.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> IMPACT_SPARK = REGISTRY.register(
			"impact_spark",
			() -> new SimpleParticleType(false)
	);
}
