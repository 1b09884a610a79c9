/*
 * Registers one item data component that holds a SaberActivation value, saved with the item and
 * sent to clients.
 */
package bridetia.createsabers.init;

import bridetia.createsabers.item.SaberActivation;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CreateSabersModDataComponents {
	public static final DeferredRegister.DataComponents REGISTRY =
			DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "create_sabers");

	/**
	 * persistent(CODEC) writes the value into saved item data, and
	 * networkSynchronized(STREAM_CODEC) encodes it in item packets. Without the latter, client
	 * copies of a stack would lack the value.
	 */
	public static final DeferredHolder<DataComponentType<?>, DataComponentType<SaberActivation>> SABER_ACTIVATION =
			REGISTRY.registerComponentType("saber_activation",
					builder -> builder.persistent(SaberActivation.CODEC).networkSynchronized(SaberActivation.STREAM_CODEC));
}
