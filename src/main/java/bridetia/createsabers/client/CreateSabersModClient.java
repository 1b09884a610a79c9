/*
 * Client-only listeners that the annotation subscribes on the mod event bus. Setup work that
 * touches the game client, Ponder and Flywheel is queued through enqueueWork and runs on the main
 * thread after client setup. The renderer, model layer, particle and GUI layer registrations run
 * as soon as their own events fire.
 */
package bridetia.createsabers.client;

import dev.engine_room.flywheel.lib.visualization.SimpleBlockEntityVisualizer;

import bridetia.createsabers.init.CreateSabersModBlockEntities;
import bridetia.createsabers.init.CreateSabersModParticles;
import bridetia.createsabers.item.AnimatedHiltTextureRegistrar;
import bridetia.createsabers.item.DoubleSaberHiltModel;
import bridetia.createsabers.item.SaberHiltModel;
import bridetia.createsabers.ponder.CreateSabersPonderPlugin;

import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.CritParticle;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

/**
 * The client's registrations: renderers, hilt model layers, the table's shaft visual, animated
 * hilt textures, Ponder, the spark particle and the laceration overlay.
 */
@EventBusSubscriber(value = Dist.CLIENT, modid = "create_sabers", bus = EventBusSubscriber.Bus.MOD)
public class CreateSabersModClient {
	@SubscribeEvent
	static void onClientSetup(FMLClientSetupEvent event) {
		// enqueueWork defers this body to the main thread; the get() on the block entity type
		// needs the registries to be filled, which is the case by client setup.
		event.enqueueWork(() -> {
			AnimatedHiltTextureRegistrar.register(Minecraft.getInstance());
			PonderIndex.addPlugin(new CreateSabersPonderPlugin());
			// Gives the table's block entity a Flywheel visual built by SaberTableVisual,
			// alongside the SaberTableRenderer registered below.
			SimpleBlockEntityVisualizer.builder(CreateSabersModBlockEntities.SABER_TABLE.get())
					.factory(SaberTableVisual::new)
					.apply();
		});
	}

	@SubscribeEvent
	static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerBlockEntityRenderer(CreateSabersModBlockEntities.SABER_TABLE.get(), SaberTableRenderer::new);
	}

	@SubscribeEvent
	static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Each LAYER_LOCATION is bound to its mesh builder, and the hilt models read their
		// ModelParts from these layers by that location.
		event.registerLayerDefinition(SaberHiltModel.LAYER_LOCATION, SaberHiltModel::createBodyLayer);
		event.registerLayerDefinition(DoubleSaberHiltModel.LAYER_LOCATION, DoubleSaberHiltModel::createBodyLayer);
	}

	@SubscribeEvent
	static void registerParticles(RegisterParticleProvidersEvent event) {
		// The impact spark reuses the vanilla crit particle's provider, fed with this particle's
		// own sprite set.
		event.registerSpriteSet(CreateSabersModParticles.IMPACT_SPARK.get(), CritParticle.Provider::new);
	}

	@SubscribeEvent
	static void registerGuiLayers(RegisterGuiLayersEvent event) {
		// Registered above all other GUI layers, so the red wash covers the whole HUD.
		event.registerAboveAll(SaberLacerationOverlay.ID, SaberLacerationOverlay::render);
	}
}
