// Stand-in for Ponder's SceneBuilder: runs each instruction at once on its PonderLevel, logging it in steps.
package net.createmod.ponder.api.scene;

import java.util.*;
import java.util.function.Consumer;

import net.createmod.catnip.math.Pointing;
import net.createmod.ponder.api.level.PonderLevel;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class SceneBuilder {
	public final PonderLevel level;
	public final List<String> steps;

	public SceneBuilder(PonderLevel level) { this(level, new ArrayList<>()); }

	protected SceneBuilder(PonderLevel level, List<String> steps) {
		this.level = level;
		this.steps = steps;
	}

	protected void log(Object... parts) { steps.add(String.join(" ", Arrays.stream(parts).map(String::valueOf).toList())); }
	public void title(String id, String title) { log("title", id, title); }
	public void configureBasePlate(int x, int z, int size) { log("configureBasePlate", x, z, size); }
	public void showBasePlate() { log("showBasePlate"); }
	public void rotateCameraY(float degrees) { log("rotateCameraY", degrees); }
	public void addKeyframe() { log("addKeyframe"); }

	public void idle(int ticks) {
		log("idle", ticks);
		for (int i = 0; i < ticks; i++) level.tick();
	}

	public WorldInstructions world() { return new WorldInstructions(); }
	public Hint overlay() { return new Hint(); }

	public class WorldInstructions {
		public void showSection(Selection selection, Direction fadeIn) { log("showSection", selection, fadeIn); }

		public void setBlock(BlockPos pos, BlockState state, boolean particles) {
			level.setBlock(pos, state, 3);
			log("setBlock", pos, BuiltInRegistries.BLOCK.getKey(state.getBlock()));
		}

		public void destroyBlock(BlockPos pos) {
			level.destroyBlock(pos, false);
			log("destroyBlock", pos);
		}

		public <T extends BlockEntity> void modifyBlockEntity(BlockPos pos, Class<T> type, Consumer<T> action) {
			if (type.isInstance(level.getBlockEntity(pos))) action.accept(type.cast(level.getBlockEntity(pos)));
			log("modifyBlockEntity", pos);
		}
	}

	// Overlay instructions and the text/input hints they return: each call is one logged step.
	public class Hint {
		Hint log(Object... parts) { SceneBuilder.this.log(parts); return this; }
		public Hint showText(int duration) { return log("showText", duration); }
		public Hint showControls(Vec3 pos, Pointing direction, int duration) { return log("showControls", pos, direction, duration); }
		public Hint text(String text) { return log(" text", text); }
		public Hint pointAt(Vec3 pos) { return log(" pointAt", pos); }
		public Hint placeNearTarget() { return log(" placeNearTarget"); }
		public Hint independent() { return log(" independent"); }
		public Hint withItem(ItemStack stack) { return log(" withItem", stack); }
	}
}
