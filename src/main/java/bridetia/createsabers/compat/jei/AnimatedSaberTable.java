/*
 * Draws the JEI illustration inside a pushed pose. It moves to the given offset, tilts the view,
 * and renders a Y-axis shaft turned by the current animation angle and offset one block along
 * local Y. It then draws the table block at the same scale.
 */
package bridetia.createsabers.compat.jei;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.simibubi.create.compat.jei.category.animations.AnimatedKinetics;

import bridetia.createsabers.init.CreateSabersModBlocks;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.Direction;

/**
 * The JEI page's saber table, standing on a shaft that turns with the animation time.
 */
public class AnimatedSaberTable extends AnimatedKinetics {
	private static final int SCALE = 22;

	@Override
	public void draw(GuiGraphics graphics, int xOffset, int yOffset) {
		PoseStack poseStack = graphics.pose();
		poseStack.pushPose();
		// A depth of 200 lifts the drawing in front of the page's other GUI elements.
		poseStack.translate(xOffset, yOffset, 200);
		poseStack.mulPose(Axis.XP.rotationDegrees(-15.5F));
		poseStack.mulPose(Axis.YP.rotationDegrees(22.5F));

		blockElement(shaft(Direction.Axis.Y))
				.rotateBlock(0, getCurrentAngle(), 0)
				.atLocal(0, 1, 0)
				.scale(SCALE)
				.render(graphics);
		blockElement(CreateSabersModBlocks.SABER_TABLE.get().defaultBlockState())
				.scale(SCALE)
				.render(graphics);

		// popPose restores the pose stack, so the translation and tilt do not leak into later
		// drawing.
		poseStack.popPose();
	}
}
