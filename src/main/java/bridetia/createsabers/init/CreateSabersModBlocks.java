/*
 * Holds the deferred block register for the create_sabers namespace, which the mod constructor
 * hooks onto the event bus, and its one entry: the saber table, built with default block
 * properties.
 */
package bridetia.createsabers.init;

import bridetia.createsabers.block.SaberTableBlock;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CreateSabersModBlocks {
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("create_sabers");

	public static final DeferredBlock<SaberTableBlock> SABER_TABLE =
			REGISTRY.register("saber_table", () -> new SaberTableBlock(BlockBehaviour.Properties.of()));
}
