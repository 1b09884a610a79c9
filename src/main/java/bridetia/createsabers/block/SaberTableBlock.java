package bridetia.createsabers.block;

import com.simibubi.create.AllSoundEvents;
import com.simibubi.create.content.kinetics.base.KineticBlock;
import com.simibubi.create.foundation.block.IBE;

import bridetia.createsabers.init.CreateSabersModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The Saber Table.
 * <p>
 * The player feeds items onto the top face with right-click: the
 * <em>first</em> item becomes the <strong>center item</strong>, and each
 * additional item becomes an <strong>orbit item</strong> in the ring around it
 * — up to {@link SaberTableBlockEntity#ORBIT_SLOTS}. Extra items beyond the ring
 * are rejected (pass-to-default) so the block doesn't eat them. The table takes
 * its rotation from a vertical shaft below.
 */
public class SaberTableBlock extends KineticBlock implements IBE<SaberTableBlockEntity> {

    /** 10/16 of a block tall. */
    private static final VoxelShape SHAPE = box(0, 0, 0, 16, 10, 16);

    /**
     * Shape, shaft side and rotation axis are fixed, so the block carries no state properties of
     * its own.
     */
    public SaberTableBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override // only mount a shaft from below
    public boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face) {
        // Only a shaft entering from below turns the table; every other face is not a shaft
        // connection.
        return face == Direction.DOWN;
    }

    @Override
    public Direction.Axis getRotationAxis(BlockState state) {
        return Direction.Axis.Y;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Only an item clicked onto the top face is handled. Any other face or an empty hand falls
        // through to the default handling, so an empty hand reaches useWithoutItem.
        if (stack.isEmpty() || hitResult.getDirection() != Direction.UP)
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        // The client only reports success so the hand swings; the server alone changes the
        // inventory.
        if (level.isClientSide)
            return ItemInteractionResult.SUCCESS;
        return onBlockEntityUseItemOn(level, pos, (SaberTableBlockEntity be) -> {
            if (be.getHeldItem().isEmpty()) {
                // First item: the center item, placed toward the side the player is on.
                Vec3 look = player.getLookAngle();
                // The negated look vector points from the block back toward the player. Looking
                // along +X gives atan2(0, -1) = pi, so the item is offset toward -X, where the
                // player stands.
                float yaw = (float) Mth.atan2(-look.z, -look.x);
                // split(1) moves exactly one item off the player's stack, matching the one-item
                // slot limit.
                be.depositItem(stack.split(1), yaw);
            } else if (be.hasFreeOrbitSlot()) {
                // Subsequent items: join the ring around the center item.
                be.depositOrbitItem(stack.split(1));
            } else {
                // With the ring full the item is not consumed and the click passes on.
                return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
            }
            // Reached only after an item was actually deposited.
            AllSoundEvents.DEPOT_SLIDE.playOnServer(level, pos);
            return ItemInteractionResult.SUCCESS;
        });
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hitResult) {
        if (level.isClientSide)
            return InteractionResult.SUCCESS;
        return onBlockEntityUse(level, pos, be -> {
            // An empty table returns EMPTY, which becomes PASS below.
            ItemStack taken = be.takeLastItem(); // most recently added first
            if (taken.isEmpty())
                return InteractionResult.PASS;
            player.getInventory().placeItemBackInInventory(taken);
            // A null player sends the sound to everyone nearby, the taker included. The pitch is
            // random in 1..2.
            level.playSound(null, pos, SoundEvents.ITEM_PICKUP, SoundSource.PLAYERS, .2f,
                    1f + level.getRandom().nextFloat());
            return InteractionResult.SUCCESS;
        });
    }

    @Override
    public Class<SaberTableBlockEntity> getBlockEntityClass() {
        return SaberTableBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends SaberTableBlockEntity> getBlockEntityType() {
        return CreateSabersModBlockEntities.SABER_TABLE.get();
    }
}
