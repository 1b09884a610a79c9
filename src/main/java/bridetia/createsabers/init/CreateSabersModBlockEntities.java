/*
 * Registers the block entity type for the saber table under the create_sabers namespace, tied to
 * the saber table block.
 */
package bridetia.createsabers.init;

import bridetia.createsabers.block.SaberTableBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CreateSabersModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> REGISTRY =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "create_sabers");

    /**
     * The supplier calls CreateSabersModBlocks.SABER_TABLE.get(), so the block must already be
     * registered when this runs. build(null) passes no data fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SaberTableBlockEntity>> SABER_TABLE =
            REGISTRY.register("saber_table",
                    () -> BlockEntityType.Builder.of(SaberTableBlockEntity::new, CreateSabersModBlocks.SABER_TABLE.get()).build(null));
}
