/*
 * Draws a saber table's held item above the block and, around it, the items in its orbit slots,
 * using the block entity's state at the frame's partial tick. render fixes one origin at the block
 * centre plus the entity's render offset. From there the main item spins in place, while each
 * orbit item circles, bobs, wobbles and tilts at rates driven by render time and the entity's
 * clamped kinetic speed. Both paths end in renderFlatOrUpright, which chooses a flat or upright
 * pose from the item's model, and each transform is pushed and popped so none leaks into the next
 * draw.
 */
package bridetia.createsabers.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.simibubi.create.content.kinetics.belt.BeltHelper;

import bridetia.createsabers.block.SaberTableBlockEntity;

import net.createmod.catnip.animation.AnimationTickHolder;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class SaberTableRenderer implements BlockEntityRenderer<SaberTableBlockEntity> {

    /**
     * Height in blocks above the block's base where the main item pivots; orbit positions are
     * offsets from this same point.
     */
    private static final double ITEM_HEIGHT = 0.75;
    private static final float ITEM_SCALE = 0.5f;

    // Orbit animation
    private static final float ORBIT_PIVOT_HEIGHT = 0.3f;
    private static final float ORBIT_RADIUS_BASE = 1.0f;
    private static final float ORBIT_RADIUS_WOBBLE = 0.05f;
    private static final float ORBIT_BOB_AMPLITUDE = 0.15f;
    private static final float ORBIT_RADIUS_FREQUENCY = 0.37f;
    private static final float ORBIT_BOB_FREQUENCY = 0.29f;
    private static final float ORBIT_TILT_AMPLITUDE = 20f;
    private static final float ORBIT_TILT_FREQUENCY = 0.53f;
    private static final float ORBIT_YAW_BASE_RATE = 0.3f;
    private static final float ORBIT_YAW_PER_ITEM_RATE = 0.1f;
    /**
     * Speed is clamped to plus or minus this many RPM, so a table at 256 RPM animates like one at
     * 64.
     */
    private static final float ORBIT_MAX_RPM = 64f;
    private static final float RPM_TO_DEGREES_PER_TICK = 0.3f;

    private final ItemRenderer itemRenderer;

    public SaberTableRenderer(BlockEntityRendererProvider.Context context) {
        this.itemRenderer = context.getItemRenderer();
    }

    @Override
    public void render(SaberTableBlockEntity be, float partialTicks, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        ItemStack stack = be.getHeldItem();
        // With no held item nothing is drawn, orbit items included.
        if (stack.isEmpty()) return;

        poseStack.pushPose();

        poseStack.translate(0.5, ITEM_HEIGHT, 0.5);

        Vec3 offset = be.getRenderOffset(partialTicks);
        poseStack.translate(offset.x, offset.y, offset.z);

        renderMainItem(be, partialTicks, stack, poseStack, bufferSource, packedLight, packedOverlay);
        renderOrbitItems(be, partialTicks, poseStack, bufferSource, packedLight, packedOverlay);

        poseStack.popPose();
    }

    private void renderMainItem(SaberTableBlockEntity be, float partialTicks, ItemStack stack,
                                PoseStack poseStack, MultiBufferSource bufferSource,
                                int packedLight, int packedOverlay) {
        poseStack.pushPose();
        poseStack.mulPose(Axis.YP.rotationDegrees(be.getRenderYaw(partialTicks)));
        renderFlatOrUpright(stack, poseStack, bufferSource, packedLight, packedOverlay);
        poseStack.popPose();
    }

    private void renderOrbitItems(SaberTableBlockEntity be, float partialTicks, PoseStack poseStack,
                                  MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        int orbitCount = be.getOrbitCount();
        if (orbitCount == 0) return;

        float time = AnimationTickHolder.getRenderTime(be.getLevel());
        float speed = Mth.clamp(be.getSpeed(), -ORBIT_MAX_RPM, ORBIT_MAX_RPM);
        // Degrees travelled so far: 100 ticks at 32 RPM gives 100 * 32 * 0.3 = 960 degrees, and a
        // negative speed runs the orbit backwards.
        float driveDeg = time * speed * RPM_TO_DEGREES_PER_TICK;

        // Scale orbit radius down as crafting completes
        float craftPull = be.isCrafting() ? 1f - be.getCraftProgress(partialTicks) : 1f;

        // Counts only non-empty slots, so empty slots among ORBIT_SLOTS leave no holes in the
        // ring.
        int occupiedIndex = 0;
        for (int i = 0; i < SaberTableBlockEntity.ORBIT_SLOTS; i++) {
            ItemStack orbitStack = be.getOrbitItem(i);
            if (orbitStack.isEmpty()) continue;

            int itemIndex = occupiedIndex++;
            // Items are spaced evenly when orbitCount equals the number of non-empty slots; with 3
            // items they start at 0, 120 and 240 degrees.
            float baseOffsetDeg = itemIndex * (360f / orbitCount);

            float angleRad = (driveDeg + baseOffsetDeg) * Mth.DEG_TO_RAD;
            // The radius, bob and tilt waves each run at their own fraction of the orbit angle and
            // share the item's phase offset, so items move out of step with one another.
            float radiusAngleRad = (driveDeg * ORBIT_RADIUS_FREQUENCY + baseOffsetDeg) * Mth.DEG_TO_RAD;
            float bobAngleRad = (driveDeg * ORBIT_BOB_FREQUENCY + baseOffsetDeg) * Mth.DEG_TO_RAD;

            // Radius swings between 0.95 and 1.05 blocks, and y bobs between 0.15 and 0.45 above
            // the pivot.
            float radius = ORBIT_RADIUS_BASE + ORBIT_RADIUS_WOBBLE * Mth.sin(radiusAngleRad);
            float y = ORBIT_PIVOT_HEIGHT + ORBIT_BOB_AMPLITUDE * Mth.sin(bobAngleRad);

            float tiltAngleRad = (driveDeg * ORBIT_TILT_FREQUENCY + baseOffsetDeg) * Mth.DEG_TO_RAD;
            float tiltDeg = ORBIT_TILT_AMPLITUDE * Mth.sin(tiltAngleRad);
            // Later items spin faster about their own axis: the first turns at 0.3 of driveDeg,
            // the second at 0.4, the third at 0.5.
            float yawDeg = driveDeg * (ORBIT_YAW_BASE_RATE + itemIndex * ORBIT_YAW_PER_ITEM_RATE) + baseOffsetDeg;

            poseStack.pushPose();
            // craftPull scales the position toward the pivot both sideways and vertically; at
            // craft progress 0.25 an item at radius 1.0 sits at 0.75.
            poseStack.translate(
                    Mth.cos(angleRad) * radius * craftPull,
                    y * craftPull,
                    Mth.sin(angleRad) * radius * craftPull
            );
            poseStack.mulPose(Axis.YP.rotationDegrees(yawDeg));
            // The tilt is applied after the yaw, so it leans the item about its own already-turned
            // axis.
            poseStack.mulPose(Axis.ZP.rotationDegrees(tiltDeg));
            renderFlatOrUpright(orbitStack, poseStack, bufferSource, packedLight, packedOverlay);
            poseStack.popPose();
        }
    }

    private void renderFlatOrUpright(ItemStack stack, PoseStack poseStack, MultiBufferSource bufferSource,
                                     int packedLight, int packedOverlay) {
        BakedModel bakedModel = itemRenderer.getModel(stack, null, null, 0);
        // Models that render in 3D in the GUI, or items Create's belt logic treats as upright,
        // stand up; all others are laid flat.
        boolean upright = bakedModel.isGui3d() || BeltHelper.isItemUpright(stack);

        // This scale acts on the caller's pose, so each caller pushes before calling and pops
        // afterwards.
        poseStack.scale(ITEM_SCALE, ITEM_SCALE, ITEM_SCALE);

        if (!upright) {
            // The offset is in scaled units, so it lowers a flat item by 3/32 of a block; the 90
            // degree turn about X then lays its face horizontal.
            poseStack.translate(0, -3f / 16f, 0);
            poseStack.mulPose(Axis.XP.rotationDegrees(90f));
        }

        itemRenderer.render(stack, ItemDisplayContext.FIXED, false, poseStack, bufferSource,
                packedLight, packedOverlay, bakedModel);
    }
}
