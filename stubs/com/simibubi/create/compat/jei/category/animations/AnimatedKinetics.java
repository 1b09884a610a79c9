// Stand-in for Create's AnimatedKinetics: the block states it renders go to RENDERED.
package com.simibubi.create.compat.jei.category.animations;

import java.util.*;

import com.simibubi.create.AllBlocks;

import mezz.jei.api.gui.drawable.IDrawable;
import net.createmod.catnip.animation.AnimationTickHolder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public abstract class AnimatedKinetics implements IDrawable {
	public static final List<BlockState> RENDERED = new ArrayList<>();

	public static float getCurrentAngle() { return AnimationTickHolder.getRenderTime(Minecraft.getInstance().level) * 4 % 360; }
	protected static BlockState shaft(Direction.Axis axis) { return AllBlocks.SHAFT.getDefaultState().setValue(BlockStateProperties.AXIS, axis); }
	protected static GuiElement blockElement(BlockState state) { return new GuiElement(state); }

	public record GuiElement(BlockState state) {
		/**
		 * Rotation, offset and scale are ignored here, and render only records the state in
		 * RENDERED, where Create draws the transformed block.
		 */
		public GuiElement rotateBlock(double x, double y, double z) { return this; }
		public GuiElement atLocal(double x, double y, double z) { return this; }
		public GuiElement scale(double s) { return this; }
		public void render(GuiGraphics g) { RENDERED.add(state); }
	}
}
