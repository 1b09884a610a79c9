/*
 * Draws a saber item through a block-entity-without-level renderer. It first poses the hilt model
 * from the stack's activation component: keyed stacks are animated, and unkeyed stacks are reset
 * to the bind pose. It then applies either a blended blocking pose in first person or a fixed
 * per-context display transform. The body is drawn solid with the light part hidden, and the light
 * part is drawn emissive. The blade comes last, as end-gateway boxes for portal blades or as a
 * tinted or recoloured cap and shell otherwise. The model's part visibility is toggled during
 * drawing and must be restored after each pass, because the model instance is reused every frame.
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
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.Level;

import org.joml.Matrix4f;
import org.joml.Vector3f;

final class AnimatedSaberItemRenderer extends BlockEntityWithoutLevelRenderer {

    /**
     * Grip offsets are in blocks, not pixels, and are applied after the 180° Z rotation, so their
     * signs act in the rotated frame.
     */
    private static final double GRIP_TRANSLATE_X = -0.5;
    private static final double GRIP_TRANSLATE_Y = -1.67;
    private static final double GRIP_TRANSLATE_Z = 0.6;

    /**
     * Entries follow the vanilla constructor order: third-person left and right, first-person left
     * and right, head, gui, ground, fixed. Both third-person slots are left untransformed. The
     * first-person right-hand entry (-17, 0, -5, 5, -3, -2) is also the base that
     * blockingTransform offsets.
     */
    private static final ItemTransforms LEGACY_DISPLAY_TRANSFORMS = new ItemTransforms(
            ItemTransform.NO_TRANSFORM,
            ItemTransform.NO_TRANSFORM,
            transform(-17.0F, 0.0F, -5.0F, 5.0F, -4.0F, -2.0F, 1.0F, 1.0F, 1.0F),
            transform(-17.0F, 0.0F, -5.0F, 5.0F, -3.0F, -2.0F, 1.0F, 1.0F, 1.0F),
            transform(-45.0F, 0.0F, 0.0F, 0.0F, 1.5F, -1.0F, 1.0F, 1.0F, 1.0F),
            transform(0.0F, -180.0F, 45.0F, 3.0F, -3.0F, 0.0F, 0.5F, 0.55F, 0.55F),
            transform(0.0F, 0.0F, 0.0F, 3.8F, 4.0F, 3.8F, 0.5F, 0.5F, 0.5F),
            transform(0.0F, 0.0F, 45.0F, 13.0F, -3.5F, 3.0F, 0.55F, 0.55F, 0.55F));

    // Blocking pose offsets [rx, ry, rz, tx, ty, tz], translation in pixels.
    private static final float[] BLOCK = {2F, 0F, 30F, 2F, 0F, 0F};
    /**
     * Guard poses use the same [rx, ry, rz, tx, ty, tz] layout as BLOCK and are blended with it by
     * flourish weight.
     */
    private static final float[] GUARD_1 = {2F, 0F, -30F, -15F, 5F, 0F};
    private static final float[] GUARD_2 = {2F, 0F, 100F, 15F, 16F, 0F};

    /**
     * Adds a weighted blend of the three offset poses onto the first-person right-hand base. For
     * example, with weights {1, 0, 0}, Z rotation becomes -5 + 30 = 25° and X translation becomes
     * 5 + 2 = 7 pixels, which is 7/16 of a block. The same result is used for the left hand,
     * because ItemTransform.apply mirrors it when the leftHand flag is set.
     */
    private static ItemTransform blockingTransform(float ageInTicks) {
        float[] w = SaberGuardFlourish.getWeights(ageInTicks);
        return transform(
                -17F + blend3(w, BLOCK[0], GUARD_1[0], GUARD_2[0]),
                0F + blend3(w, BLOCK[1], GUARD_1[1], GUARD_2[1]),
                -5F + blend3(w, BLOCK[2], GUARD_1[2], GUARD_2[2]),
                5F + blend3(w, BLOCK[3], GUARD_1[3], GUARD_2[3]),
                -3F + blend3(w, BLOCK[4], GUARD_1[4], GUARD_2[4]),
                -2F + blend3(w, BLOCK[5], GUARD_1[5], GUARD_2[5]),
                1F, 1F, 1F);
    }

    /**
     * Needs w to hold at least three entries. For example, weights {0.5, 0.5, 0} on BLOCK rz 30
     * and GUARD_1 rz -30 give 0.
     */
    private static float blend3(float[] w, float block, float g1, float g2) {
        return w[0] * block + w[1] * g1 + w[2] * g2;
    }

    /**
     * Rotation is in degrees and scale passes through unchanged. Translation is given in pixels
     * and divided by 16 into block units, so 5 becomes 0.3125.
     */
    private static ItemTransform transform(
            float rotationX,
            float rotationY,
            float rotationZ,
            float translationX,
            float translationY,
            float translationZ,
            float scaleX,
            float scaleY,
            float scaleZ) {
        return new ItemTransform(
                new Vector3f(rotationX, rotationY, rotationZ),
                new Vector3f(translationX / 16.0F, translationY / 16.0F, translationZ / 16.0F),
                new Vector3f(scaleX, scaleY, scaleZ));
    }

    /**
     * Static, so every renderer instance shares one store of animation states, looked up by the
     * stack's UUID key.
     */
    private static final SaberRenderAnimationGuard ANIMATION_GUARD = new SaberRenderAnimationGuard();

    private final SaberHiltModel model;
    private final ResourceLocation texture;
    private final boolean portalBlade;

    /**
     * The hilt layer is baked once per renderer. The texture serves both as the solid-pass texture
     * and as the tier key for SaberColorTextures.
     */
    AnimatedSaberItemRenderer(BlockEntityRenderDispatcher dispatcher, EntityModelSet entityModelSet, ResourceLocation texture, boolean portalBlade) {
        super(dispatcher, entityModelSet);
        this.model = new SaberHiltModel(entityModelSet.bakeLayer(SaberHiltModel.LAYER_LOCATION));
        this.texture = texture;
        this.portalBlade = portalBlade;
    }

    @Override
    public void renderByItem(
            ItemStack stack,
            ItemDisplayContext displayContext,
            PoseStack poseStack,
            MultiBufferSource buffer,
            int light,
            int overlay) {
        // A stack without the component falls back to DEFAULT (lit, no key), which takes the
        // bind-pose branch below.
        SaberActivation activation = stack.getOrDefault(CreateSabersModDataComponents.SABER_ACTIVATION.get(), SaberActivation.DEFAULT);
        Minecraft minecraft = Minecraft.getInstance();
        Level level = minecraft.level;
        // Without a loaded level, time is pinned to 0. The partial tick added to guardTicks
        // smooths the flourish between ticks.
        long gameTime = level != null ? level.getGameTime() : 0L;
        float guardTicks = gameTime + minecraft.getTimer().getGameTimeDeltaPartialTick(false);
        if (activation.itemKey().isPresent()) {
            UUID key = activation.itemKey().get();
            // Slots: on, off, idle.
            AnimationState[] states = ANIMATION_GUARD.resolve(gameTime, key, stack);
            // The on and idle slots both run while lit, and the off slot runs while unlit.
            // animateWhen starts a state on the frame its condition turns true and stops it
            // otherwise.
            states[0].animateWhen(activation.on(), (int) gameTime);
            states[1].animateWhen(!activation.on(), (int) gameTime);
            states[2].animateWhen(activation.on(), (int) gameTime);
            model.setupItemAnim(states[0], states[1], states[2], guardTicks);
        } else {
            // An unkeyed stack renders the bind pose.
            model.root().getAllParts().forEach(ModelPart::resetPose);
        }

        poseStack.pushPose();
        boolean leftHand = displayContext == ItemDisplayContext.FIRST_PERSON_LEFT_HAND
                || displayContext == ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
        // The blocking pose is shown only in first-person contexts and only when the local input
        // handler reports this stack as blocking.
        boolean blocking = displayContext.firstPerson()
                && SaberBlockInputHandler.isBlockingLocally(stack);
        ItemTransform activeTransform = blocking
                ? blockingTransform(guardTicks)
                : LEGACY_DISPLAY_TRANSFORMS.getTransform(displayContext);
        // Applied before the grip rotation and offset, so the display pose acts around the item
        // origin rather than the grip.
        activeTransform.apply(leftHand, poseStack);

        // Center the grip on the pivot (blockbench's flipped y shows as a 180° z rotation here).
        poseStack.mulPose(Axis.ZP.rotationDegrees(180.0F));
        poseStack.translate(GRIP_TRANSLATE_X, GRIP_TRANSLATE_Y, GRIP_TRANSLATE_Z);
        poseStack.scale(1F, 1F, 1F);

        // Solid pass without the light part, which is drawn emissive below.
        model.light.visible = false;
        VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.entityCutoutNoCull(texture));
        model.root().render(poseStack, vertexConsumer, light, overlay);

        model.light.visible = true;

        // The GUI context renders the glow without bloom; every other context requests bloom.
        boolean bloom = displayContext != ItemDisplayContext.GUI;
        // From here the stack is in the handle's frame, and each light transform below composes on
        // top of it. This push is matched by the second-to-last pop, and the push at the top of
        // the method by the last.
        poseStack.pushPose();
        model.handle.translateAndRotate(poseStack);
        VertexConsumer glowingConsumer = buffer.getBuffer(SaberRenderTypes.glowingTranslucent(texture, bloom));
        // Glow the light part alone; cap and shell are drawn separately below.
        model.lightCap.visible = false;
        model.lightShell.visible = false;
        EmissiveRender.emissiveRender(poseStack, glowingConsumer, model.light, overlay);
        model.lightCap.visible = true;
        model.lightShell.visible = true;
        // Each blade box is emitted in its own push with the light transform reapplied, so
        // transforms never stack between boxes.
        if (portalBlade) {
            // Portal blade: end gateway boxes on the light part's pose.
            VertexConsumer portalBuffer = buffer.getBuffer(RenderType.endGateway());
            poseStack.pushPose();
            model.light.translateAndRotate(poseStack);
            emitPortalBox(
                    portalBuffer,
                    poseStack.last().pose(),
                    -0.5F,
                    -1.25F,
                    -0.5F,
                    0.5F,
                    -0.25F,
                    0.5F);
            poseStack.popPose();
            poseStack.pushPose();
            model.light.translateAndRotate(poseStack);
            // The X mirror applies to both blade boxes below, which share the same pose matrix.
            poseStack.scale(-1.0F, 1.0F, 1.0F);
            Matrix4f bladePose = poseStack.last().pose();
            // The inner box is 2×27×2 pixels; the next box wraps it at 3×28×3.
            emitPortalBox(portalBuffer, bladePose, -1.0F, -27.25F, -1.0F, 1.0F, -0.25F, 1.0F);
            emitPortalBox(portalBuffer, bladePose, -1.5F, -27.75F, -1.5F, 1.5F, 0.25F, 1.5F);
            poseStack.popPose();
        } else {
            // Known dye colors swap to a matching blade texture; other dyes tint the glow.
            DyedItemColor dyed = stack.get(DataComponents.DYED_COLOR);
            ResourceLocation tintTexture = SaberColorTextures.lookup(
                    texture, dyed != null ? dyed.rgb() : null);
            VertexConsumer material = tintTexture != null
                    ? buffer.getBuffer(SaberRenderTypes.glowingTranslucent(tintTexture, bloom))
                    : glowingConsumer;
            // -1 is opaque white, meaning no tint. A matched color texture is drawn untinted. An
            // unmatched dye such as 0x123456 tints with alpha forced opaque, giving 0xFF123456.
            int rgb = tintTexture != null ? -1 : (dyed != null ? 0xFF000000 | dyed.rgb() : -1);
            poseStack.pushPose();
            model.light.translateAndRotate(poseStack);
            // Cap and shell each get a fresh push with the light transform, so their poses do not
            // compound. The shell goes through the negative-cube variant.
            EmissiveRender.emissiveRender(poseStack, material, model.lightCap, overlay, rgb);
            poseStack.popPose();
            poseStack.pushPose();
            model.light.translateAndRotate(poseStack);
            EmissiveRender.negativeCubeEmissiveRender(poseStack, material, model.lightShell, overlay, rgb);
            poseStack.popPose();
        }

        poseStack.popPose();
        poseStack.popPose();
    }

    // Box corners are given in pixels.
    private static void emitPortalBox(
            VertexConsumer consumer,
            Matrix4f pose,
            float fx,
            float fy,
            float fz,
            float tx,
            float ty,
            float tz) {
        // Corners arrive in pixels and become block units; for example, -27.25 becomes about
        // -1.703.
        float x1 = fx / 16.0F;
        float y1 = fy / 16.0F;
        float z1 = fz / 16.0F;
        float x2 = tx / 16.0F;
        float y2 = ty / 16.0F;
        float z2 = tz / 16.0F;
        // Writes 24 position-only vertices as six quads of four: bottom (y1), top (y2), then the
        // x1, z1, x2 and z2 sides.
        consumer.addVertex(pose, x2, y1, z2);
        consumer.addVertex(pose, x1, y1, z2);
        consumer.addVertex(pose, x1, y1, z1);
        consumer.addVertex(pose, x2, y1, z1);
        consumer.addVertex(pose, x2, y2, z1);
        consumer.addVertex(pose, x1, y2, z1);
        consumer.addVertex(pose, x1, y2, z2);
        consumer.addVertex(pose, x2, y2, z2);
        consumer.addVertex(pose, x1, y1, z1);
        consumer.addVertex(pose, x1, y1, z2);
        consumer.addVertex(pose, x1, y2, z2);
        consumer.addVertex(pose, x1, y2, z1);
        consumer.addVertex(pose, x2, y1, z1);
        consumer.addVertex(pose, x1, y1, z1);
        consumer.addVertex(pose, x1, y2, z1);
        consumer.addVertex(pose, x2, y2, z1);
        consumer.addVertex(pose, x2, y1, z2);
        consumer.addVertex(pose, x2, y1, z1);
        consumer.addVertex(pose, x2, y2, z1);
        consumer.addVertex(pose, x2, y2, z2);
        consumer.addVertex(pose, x1, y1, z2);
        consumer.addVertex(pose, x2, y1, z2);
        consumer.addVertex(pose, x2, y2, z2);
        consumer.addVertex(pose, x1, y2, z2);
    }
}
