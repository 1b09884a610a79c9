// Stand-in for EntityRenderersEvent: renderer and layer registration.
package net.neoforged.neoforge.client.event;

import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.world.level.block.entity.*;

public abstract class EntityRenderersEvent extends net.neoforged.bus.api.Event implements net.neoforged.fml.event.IModBusEvent {
	public static class RegisterLayerDefinitions extends EntityRenderersEvent {
		private final Map<ModelLayerLocation, LayerDefinition> roots;

		public RegisterLayerDefinitions(Map<ModelLayerLocation, LayerDefinition> roots) { this.roots = roots; }

		/**
		 * The supplier is called at once here; NeoForge keeps it and calls it when the model
		 * layers are built.
		 */
		public void registerLayerDefinition(ModelLayerLocation location, Supplier<LayerDefinition> layer) { roots.put(location, layer.get()); }
	}

	public static class RegisterRenderers extends EntityRenderersEvent {
		public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) { BlockEntityRenderers.register(type, provider); }
	}
}
