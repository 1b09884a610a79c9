// Stand-in for Catnip's GuiGameElement (its render builder): a block drawn in a GUI; render() records it in RENDERED.
package net.createmod.catnip.gui.element;

import java.util.*;

import org.joml.*;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.level.block.state.BlockState;

public class GuiGameElement {
	public static final List<GuiGameElement> RENDERED = new ArrayList<>();
	public final BlockState state;
	public final Vector3d rotation = new Vector3d(), local = new Vector3d();
	public double scale = 1;
	public Matrix4f pose;

	public GuiGameElement(BlockState state) { this.state = state; }
	public GuiGameElement rotateBlock(double x, double y, double z) { rotation.set(x, y, z); return this; }
	public GuiGameElement atLocal(double x, double y, double z) { local.set(x, y, z); return this; }
	public GuiGameElement scale(double scale) { this.scale = scale; return this; }

	public void render(GuiGraphics graphics) {
		pose = new Matrix4f(graphics.pose().last().pose());
		RENDERED.add(this);
	}
}
