/*
 * Draws the double saber in three passes: the hilt with blade parts hidden, then the light cores
 * as emissive geometry, then each blade's cap and shell either with a matching colour texture or
 * tinted by the dye. Animation states for the on, off and idle poses come from a guard shared by
 * all renderers, looked up by the stack's item key and driven by the activation flag. The pose
 * comes from fixed per-context transforms, or in first person while locally blocking from a
 * transform blended across guard keyframes by SaberGuardFlourish weights.
 */
package bridetia.createsabers.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.UUID;

import bridetia.createsabers.client.SaberBlockInputHandler;
import bridetia.createsabers.client.SaberGuardFlourish;
import bridetia.createsabers.init.CreateSabersModDataComponents;
import bridetia.stalapi.client.render.EmissiveRender;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransform;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.Level;

import org.joml.Vector3f;

/**
 * Renders the double saber hilt model with emissive, optionally dye-tinted blades.
 */
final class AnimatedDoubleSaberItemRenderer extends BlockEntityWithoutLevelRenderer {
	/**
	 * Grip offset in block units, applied after the 180° Z flip so the hilt lands in the hand.
	 */
	private static final double GRIP_TRANSLATE_X = -0.5D;
	private static final double GRIP_TRANSLATE_Y = -1.67D;
	private static final double GRIP_TRANSLATE_Z = 0.6D;

	/**
	 * Display transforms per display context. ROTATION units are plain degrees.
	 */
	private static final ItemTransforms LEGACY_DISPLAY_TRANSFORMS = new ItemTransforms(
			ItemTransform.NO_TRANSFORM,
			ItemTransform.NO_TRANSFORM,
			transform(-17f, 0f, -5f, 5f, -4f, -2f, 1f, 1f, 1f),
			transform(-17f, 0f, -5f, 5f, -3f, -2f, 1f, 1f, 1f),
			transform(-45f, 0f, 0f, 0f, 1.5f, -1f, 1f, 1f, 1f),
			transform(0f, -180f, 45f, 8.2f, 3.7f, 0f, 0.44f, 0.44f, 0.44f),
			transform(0f, 0f, 0f, 3.8f, 4.0f, 3.8f, 0.5f, 0.5f, 0.5f),
			transform(0f, 0f, 45f, 8f, 2.7f, 3f, 0.55f, 0.55f, 0.55f)
	);

	/**
	 * Starts from the first-person right-hand values and adds a weighted mix of the three
	 * keyframes. E.g. weights {1,0,0} give rotZ -5+30 = 25 and px 5+2 = 7 pixels.
	 */
	private static ItemTransform blockingTransform(float ageInTicks) {
		float[] w = SaberGuardFlourish.getWeights(ageInTicks);
		return transform(
				-17f + blend3(w, BLOCK[0], GUARD_1[0], GUARD_2[0]),
				0f + blend3(w, BLOCK[1], GUARD_1[1], GUARD_2[1]),
				-5f + blend3(w, BLOCK[2], GUARD_1[2], GUARD_2[2]),
				5f + blend3(w, BLOCK[3], GUARD_1[3], GUARD_2[3]),
				-3f + blend3(w, BLOCK[4], GUARD_1[4], GUARD_2[4]),
				-2f + blend3(w, BLOCK[5], GUARD_1[5], GUARD_2[5]),
				1f, 1f, 1f);
	}

	/**
	 * Weighted sum; this code does not normalise the weights.
	 */
	private static float blend3(float[] w, float a, float b, float c) {
		return w[0] * a + w[1] * b + w[2] * c;
	}

	/** {rotX, rotY, rotZ, px, py, pz} block/guard keyframes. */
	private static final float[] BLOCK = {2f, 0f, 30f, 2f, 0f, 0f};
	private static final float[] GUARD_1 = {2f, 0f, -30f, -15f, 5f, 0f};
	private static final float[] GUARD_2 = {2f, 0f, 100f, 15f, 16f, 0f};

	/**
	 * Pixel translation becomes block units; e.g. px 8.2 gives 0.5125.
	 */
	private static ItemTransform transform(float rx, float ry, float rz, float px, float py, float pz, float sx, float sy, float sz) {
		return new ItemTransform(
				new Vector3f(rx, ry, rz),
				new Vector3f(px / 16f, py / 16f, pz / 16f),
				new Vector3f(sx, sy, sz)
		);
	}


	private final DoubleSaberHiltModel model;
	private final ResourceLocation texture;
	/**
	 * Static, so all renderer instances share it; resolve returns the on, off and idle states in
	 * that order.
	 */
	private static final SaberRenderAnimationGuard ANIMATION_GUARD = new SaberRenderAnimationGuard();

	AnimatedDoubleSaberItemRenderer(BlockEntityRenderDispatcher blockEntityRenderDispatcher, EntityModelSet entityModelSet, ResourceLocation texture) {
		super(blockEntityRenderDispatcher, entityModelSet);
		this.model = new DoubleSaberHiltModel(entityModelSet.bakeLayer(DoubleSaberHiltModel.LAYER_LOCATION));
		this.texture = texture;
	}

	@Override
	public void renderByItem(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
		SaberActivation activation = stack.getOrDefault(CreateSabersModDataComponents.SABER_ACTIVATION.get(), SaberActivation.DEFAULT);

		Minecraft minecraft = Minecraft.getInstance();
		Level level = minecraft.level;
		// With no level loaded, the tick count falls back to 0.
		long tickCount = level != null ? level.getGameTime() : 0L;
		float partialTick = minecraft.getTimer().getGameTimeDeltaPartialTick(false);
		float ageInTicks = tickCount + partialTick;

		// Without a key, the model is reset to its rest pose instead of animated.
		if (activation.itemKey().isPresent()) {
			UUID key = activation.itemKey().get();
			AnimationState[] states = ANIMATION_GUARD.resolve(tickCount, key, stack);
			AnimationState onState = states[0];
			AnimationState offState = states[1];
			AnimationState idleState = states[2];
			onState.animateWhen(activation.on(), (int) tickCount);
			offState.animateWhen(!activation.on(), (int) tickCount);
			// The idle state runs alongside the on state while the saber is on.
			idleState.animateWhen(activation.on(), (int) tickCount);

			this.model.setupItemAnim(onState, offState, idleState, ageInTicks);
		} else {
			this.model.root().getAllParts().forEach(ModelPart::resetPose);
		}

		poseStack.pushPose();

		boolean leftHand = displayContext == ItemDisplayContext.FIRST_PERSON_LEFT_HAND || displayContext == ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
		// The blocking pose is used only in first person and only when local input reports
		// blocking this stack.
		boolean blocking = displayContext.firstPerson() && SaberBlockInputHandler.isBlockingLocally(stack);
		ItemTransform activeTransform = blocking
				? blockingTransform(ageInTicks)
				: LEGACY_DISPLAY_TRANSFORMS.getTransform(displayContext);
		// The left-hand flag makes apply mirror the transform.
		activeTransform.apply(leftHand, poseStack);
		poseStack.mulPose(Axis.ZP.rotationDegrees(180.0F));
		poseStack.translate(GRIP_TRANSLATE_X, GRIP_TRANSLATE_Y, GRIP_TRANSLATE_Z);
		poseStack.scale(1.0F, 1.0F, 1.0F);

		// Light parts are hidden so the opaque cutout pass draws only the hilt; they are shown
		// again before the emissive passes.
		this.model.light.visible = false;
		this.model.light2.visible = false;

		VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.entityCutoutNoCull(this.texture));
		this.model.root().render(poseStack, vertexConsumer, light, overlay);

		this.model.light.visible = true;
		this.model.light2.visible = true;

		// GUI rendering passes false to the glowing render type; every other context passes true.
		boolean inWorld = displayContext != ItemDisplayContext.GUI;

		poseStack.pushPose();
		// The light parts are rendered on their own here, so the handle's transform is applied
		// first to place them relative to the handle.
		this.model.handle.translateAndRotate(poseStack);
		VertexConsumer glowConsumer = buffer.getBuffer(SaberRenderTypes.glowingTranslucent(this.texture, inWorld));
		// Caps and shells are hidden so this pass draws only the light cores; they are drawn next
		// with their own buffer and tint.
		this.model.lightCap.visible = false;
		this.model.lightShell.visible = false;
		this.model.light2Cap.visible = false;
		this.model.light2Shell.visible = false;
		EmissiveRender.emissiveRender(poseStack, glowConsumer, this.model.light, overlay);
		EmissiveRender.emissiveRender(poseStack, glowConsumer, this.model.light2, overlay);
		this.model.lightCap.visible = true;
		this.model.lightShell.visible = true;
		this.model.light2Cap.visible = true;
		this.model.light2Shell.visible = true;

		DyedItemColor dye = stack.get(DataComponents.DYED_COLOR);
		// Gives a colour texture for this base texture and dye, or null, in which case the blades
		// reuse the glow buffer.
		ResourceLocation colorTexture = SaberColorTextures.lookup(this.texture, dye != null ? dye.rgb() : null);

		VertexConsumer bladeConsumer = colorTexture != null
				? buffer.getBuffer(SaberRenderTypes.glowingTranslucent(colorTexture, inWorld))
				: glowConsumer;
		// A colour texture is drawn untinted; otherwise the dye gives an opaque tint, e.g.
		// 0x3366CC becomes 0xFF3366CC, and no dye gives white.
		int dyeTint = colorTexture != null ? 0xFFFFFFFF : dye != null ? 0xFF000000 | dye.rgb() : 0xFFFFFFFF;

		poseStack.pushPose();
		// Each cap and shell gets its own push and pop so its parent light's transform doesn't
		// accumulate into the next part.
		this.model.light.translateAndRotate(poseStack);
		EmissiveRender.emissiveRender(poseStack, bladeConsumer, this.model.lightCap, overlay, dyeTint);
		poseStack.popPose();

		poseStack.pushPose();
		this.model.light.translateAndRotate(poseStack);
		EmissiveRender.negativeCubeEmissiveRender(poseStack, bladeConsumer, this.model.lightShell, overlay, dyeTint);
		poseStack.popPose();

		poseStack.pushPose();
		this.model.light2.translateAndRotate(poseStack);
		EmissiveRender.emissiveRender(poseStack, bladeConsumer, this.model.light2Cap, overlay, dyeTint);
		poseStack.popPose();

		poseStack.pushPose();
		this.model.light2.translateAndRotate(poseStack);
		EmissiveRender.negativeCubeEmissiveRender(poseStack, bladeConsumer, this.model.light2Shell, overlay, dyeTint);
		poseStack.popPose();

		// Closes the push made before the handle transform.
		poseStack.popPose();

		// Closes the outermost push from before the display transform.
		poseStack.popPose();
	}
}
