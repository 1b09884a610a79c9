// Stand-in for BlockEntityRenderDispatcher: draws block entities full bright (no light engine here).
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.*;
import net.minecraft.world.level.block.entity.*;

public class BlockEntityRenderDispatcher {
	private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <E extends BlockEntity> void render(E blockEntity, float partialTick, PoseStack pose, MultiBufferSource buffer) {
		var r = (BlockEntityRenderer<E>) renderers.computeIfAbsent(blockEntity.getType(), t -> {
			var p = BlockEntityRenderers.PROVIDERS.get(t);
			return p == null ? null : p.create(new BlockEntityRendererProvider.Context(Minecraft.getInstance().getItemRenderer()));
		});
		// The light is always full bright here, while the game uses the light level at the block's
		// position.
		if (r != null) r.render(blockEntity, partialTick, pose, buffer, LightTexture.FULL_BRIGHT, 655360);
	}
}
