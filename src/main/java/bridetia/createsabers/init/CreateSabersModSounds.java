/*
 * Registers five sound events: saber on, saber off and three swing variants. Each goes through one
 * helper that derives the sound id from its registry name.
 */
package bridetia.createsabers.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CreateSabersModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "create_sabers");

	public static final DeferredHolder<SoundEvent, SoundEvent> SABER_ON = registerSound("saber_on");
	public static final DeferredHolder<SoundEvent, SoundEvent> SABER_OFF = registerSound("saber_off");
	public static final DeferredHolder<SoundEvent, SoundEvent> SWING1 = registerSound("swing1");
	public static final DeferredHolder<SoundEvent, SoundEvent> SWING2 = registerSound("swing2");
	public static final DeferredHolder<SoundEvent, SoundEvent> SWING3 = registerSound("swing3");

	/**
	 * Each event's sound id is create_sabers:<name>, identical to its registry id, so the sound
	 * definition entry must use that same name. createVariableRangeEvent gives a hearing range
	 * that scales with playback volume rather than a fixed one. The namespace is written out here
	 * instead of being taken from the register.
	 */
	private static DeferredHolder<SoundEvent, SoundEvent> registerSound(String name) {
		return REGISTRY.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("create_sabers", name)));
	}
}
