// Stand-in for Create's AllBlocks (plain blocks with items).
package com.simibubi.create;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AllBlocks {
	static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "create");
	public static final BlockEntry ANDESITE_CASING = block("andesite_casing"), SHAFT = block("shaft"), GEARBOX = block("gearbox"),
			ANDESITE_ENCASED_SHAFT = block("andesite_encased_shaft");

	/**
	 * Each entry is a plain Block with default properties, unlike Create's own shaft, gearbox and
	 * casing classes.
	 */
	static BlockEntry block(String name) {
		BlockEntry entry = new BlockEntry(BLOCKS.register(name, () -> new Block(BlockBehaviour.Properties.of())));
		AllItems.ITEMS.registerSimpleBlockItem(name, entry);
		return entry;
	}

	public record BlockEntry(Supplier<Block> block) implements Supplier<Block> {
		public Block get() { return block.get(); }
		public BlockState getDefaultState() { return get().defaultBlockState(); }
	}
}
