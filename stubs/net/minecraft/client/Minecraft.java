// Stand-in for Minecraft: the client singleton.
package net.minecraft.client;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.pipeline.*;
import com.mojang.blaze3d.platform.Window;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.client.gui.*;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
	public static final boolean ON_OSX = System.getProperty("os.name").startsWith("Mac");
	private static Minecraft instance;
	public ClientLevel level;
	public LocalPlayer player;
	public float partialTick;
	public final Options options = new Options();
	public final MouseHandler mouseHandler = new MouseHandler();
	public final Font font = new Font();
	public final ParticleEngine particleEngine = new ParticleEngine();
	public final LayeredDraw guiLayers = new LayeredDraw();
	private final Window window = new Window();
	private final ResourceManager resources = new MultiPackResourceManager(PackType.CLIENT_RESOURCES, List.of());
	private final TextureManager textures = new TextureManager(resources);
	private final EntityModelSet models = new EntityModelSet();
	private final BlockEntityRenderDispatcher blockEntityRenderer = new BlockEntityRenderDispatcher();
	private final ItemRenderer itemRenderer = new ItemRenderer();
	private final RenderBuffers buffers = new RenderBuffers();
	private final RenderTarget mainTarget = new TextureTarget(854, 480, true, ON_OSX);

	/**
	 * This is null until bootstrap runs, unlike vanilla, where the client constructor sets the
	 * instance.
	 */
	public static Minecraft getInstance() { return instance; }

	public static void bootstrap(List<IEventBus> modBuses, MinecraftServer server) {
		Minecraft mc = instance = new Minecraft();
		mc.level = new ClientLevel();
		GameProfile profile = server.getPlayerList().getPlayers().get(0).getGameProfile();
		mc.player = new LocalPlayer(mc.level, new GameProfile(profile.getId(), profile.getName()));
		mc.level.addFreshEntity(mc.player);
		List<Supplier<Event>> events = List.of(() -> new EntityRenderersEvent.RegisterLayerDefinitions(mc.models.roots), EntityRenderersEvent.RegisterRenderers::new,
				() -> new RegisterParticleProvidersEvent(mc.particleEngine), () -> new RegisterGuiLayersEvent(mc.guiLayers), FMLClientSetupEvent::new);
		for (Supplier<Event> event : events) for (IEventBus bus : modBuses) bus.post(event.get());
		NeoForge.EVENT_BUS.post(new RecipesUpdatedEvent(server.getRecipeManager()));
	}

	public void tick() {
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
		if (level != null) level.tick();
		textures.tick();
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
	}

	public Window getWindow() { return window; }
	public ResourceManager getResourceManager() { return resources; }
	public TextureManager getTextureManager() { return textures; }
	public EntityModelSet getEntityModels() { return models; }
	public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() { return blockEntityRenderer; }
	public ItemRenderer getItemRenderer() { return itemRenderer; }
	public RenderBuffers renderBuffers() { return buffers; }
	public RenderTarget getMainRenderTarget() { return mainTarget; }
	/**
	 * runsNormally is ignored here; vanilla's tracker uses it to return a frozen value while the
	 * game is paused.
	 */
	public DeltaTracker getTimer() { return runsNormally -> partialTick; }
}
