// Stand-in for Create's AllSoundEvents.
package com.simibubi.create;

import java.util.function.Supplier;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.*;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AllSoundEvents {
	static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.SOUND_EVENT, "create");
	public static final SoundEntry DEPOT_SLIDE = new SoundEntry(SOUNDS.register("depot_slide", () -> SoundEvent.createVariableRangeEvent(Create.asResource("depot_slide"))));

	public record SoundEntry(Supplier<SoundEvent> event) {
		public void playOnServer(Level level, Vec3i p) { level.playSound(null, new BlockPos(p.getX(), p.getY(), p.getZ()), event.get(), SoundSource.BLOCKS, 1, 1); }
	}
}
