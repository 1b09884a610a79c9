// Stand-in for Create's AllSoundEvents: the depot slide sound, played through the level.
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
		public void playOnServer(Level level, Vec3i pos) {
			level.playSound(null, new BlockPos(pos.getX(), pos.getY(), pos.getZ()), event.get(), SoundSource.BLOCKS, .125f, 1.5f);
		}
	}
}
