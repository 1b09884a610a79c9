// Stand-in for Ponder's SceneBuilder: runs each instruction at once, logging it in steps; idle ticks the level.
package net.createmod.ponder.api.scene;

import java.util.*;
import java.util.function.Consumer;

import net.createmod.catnip.math.Pointing;
import net.createmod.ponder.api.level.PonderLevel;
import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class SceneBuilder {
	public final PonderLevel level;
	public final List<List<Object>> steps;

	public SceneBuilder(PonderLevel level, List<List<Object>> steps) { this.level = level; this.steps = steps; }

	protected void log(Object... step) { steps.add(List.of(step)); }
	public void title(String id, String title) { log("title", id, title); }
	public void configureBasePlate(int x, int z, int size) { log("configureBasePlate", x, z, size); }
	public void showBasePlate() { log("showBasePlate"); }
	public void rotateCameraY(float degrees) { log("rotateCameraY", degrees); }
	public void addKeyframe() { log("addKeyframe"); }
	public void idle(int ticks) { log("idle", ticks); for (int i = 0; i < ticks; i++) level.tick(); }
	public World world() { return new World(); }
	public Overlay overlay() { return new Overlay(); }

	public class World {
		public void showSection(Selection s, Direction fadeIn) { log("showSection", s.positions, fadeIn); }
		/**
		 * The particles flag is ignored here; Ponder's setBlock can spawn break particles.
		 */
		public void setBlock(BlockPos p, BlockState s, boolean particles) { level.setBlock(p, s, 3); log("setBlock", p, s); }
		public void destroyBlock(BlockPos p) { level.destroyBlock(p, false); log("destroyBlock", p); }

		public <T extends BlockEntity> void modifyBlockEntity(BlockPos p, Class<T> type, Consumer<T> action) {
			if (type.isInstance(level.getBlockEntity(p))) action.accept(type.cast(level.getBlockEntity(p)));
			log("modifyBlockEntity", p);
		}
	}

	public class Overlay {
		Overlay add(Object... step) { log(step); return this; }
		public Overlay showText(int duration) { return add("showText", duration); }
		public Overlay showControls(Vec3 pos, Pointing direction, int duration) { return add("showControls", pos, direction, duration); }
		public Overlay text(String text) { return add("text", text); }
		public Overlay pointAt(Vec3 pos) { return add("pointAt", pos); }
		public Overlay placeNearTarget() { return add("placeNearTarget"); }
		public Overlay independent() { return add("independent"); }
		public Overlay withItem(ItemStack stack) { return add("withItem", stack); }
	}
}
