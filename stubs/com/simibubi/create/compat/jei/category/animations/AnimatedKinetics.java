// Stand-in for Create's AnimatedKinetics: a JEI drawable of turning blocks, drawn as GuiGameElements.
package com.simibubi.create.compat.jei.category.animations;

import com.simibubi.create.AllBlocks;

import mezz.jei.api.gui.drawable.IDrawable;
import net.createmod.catnip.animation.AnimationTickHolder;
import net.createmod.catnip.gui.element.GuiGameElement;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public abstract class AnimatedKinetics implements IDrawable {
	public static float getCurrentAngle() { return AnimationTickHolder.getRenderTime(Minecraft.getInstance().level) * 4 % 360; }
	protected static BlockState shaft(Direction.Axis axis) { return AllBlocks.SHAFT.getDefaultState().setValue(BlockStateProperties.AXIS, axis); }
	protected static GuiGameElement blockElement(BlockState state) { return new GuiGameElement(state); }
	public int getWidth() { return 50; }
	public int getHeight() { return 50; }
}
