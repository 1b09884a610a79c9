/*
 * Flywheel instanced visual for the saber table that adds a Create half-shaft model on the
 * rotation axis where the block reports a shaft. The constructor builds the instance, update
 * re-syncs it with the block entity, updateLight relights it, and _delete frees it.
 */
package bridetia.createsabers.client;

import com.simibubi.create.AllPartialModels;
import com.simibubi.create.content.kinetics.base.IRotate;
import com.simibubi.create.content.kinetics.base.KineticBlockEntityVisual;
import com.simibubi.create.content.kinetics.base.RotatingInstance;
import com.simibubi.create.foundation.render.AllInstanceTypes;

import dev.engine_room.flywheel.api.instance.Instance;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.lib.model.Models;

import java.util.function.Consumer;

import bridetia.createsabers.block.SaberTableBlockEntity;

import net.createmod.catnip.data.Iterate;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

public class SaberTableVisual extends KineticBlockEntityVisual<SaberTableBlockEntity> {

    @Nullable
    private final RotatingInstance shaft;

    public SaberTableVisual(VisualizationContext context, SaberTableBlockEntity blockEntity, float partialTick) {
        super(context, blockEntity, partialTick);

        RotatingInstance instance = null;
        Block block = blockState.getBlock();
        if (block instanceof IRotate def) {
            // Tests both directions along the rotation axis; a direction with a shaft gets a
            // half-shaft turned from its south-facing default to face that way.
            for (var d : Iterate.directionsInAxis(rotationAxis())) {
                if (def.hasShaftTowards(blockEntity.getLevel(), blockEntity.getBlockPos(), blockState, d)) {
                    instance = instancerProvider().instancer(AllInstanceTypes.ROTATING, Models.partial(AllPartialModels.SHAFT_HALF))
                            .createInstance();
                    // setChanged flags the instance so Flywheel picks up the new position and
                    // rotation.
                    instance
                            .setup(blockEntity)
                            .setPosition(getVisualPosition())
                            .rotateToFace(Direction.SOUTH, d)
                            .setChanged();
                }
            }
        }

        shaft = instance;
    }

    @Override
    public void update(float pt) {
        if (shaft != null) {
            // setup re-reads rotation from the block entity, so speed changes reach the shaft
            // without rebuilding it.
            shaft
                    .setup(blockEntity)
                    .setChanged();
        }
    }

    @Override
    public void updateLight(float partialTick) {
        this.relight(shaft);
    }

    @Override
    protected void _delete() {
        if (shaft != null) {
            shaft.delete();
        }
    }

    @Override
    public void collectCrumblingInstances(Consumer<@Nullable Instance> consumer) {
        // Passes the shaft to the block-breaking overlay so the cracks draw on it too.
        consumer.accept(shaft);
    }
}
