/*
 * Mod entry point that wires everything onto the event buses and runs a small delayed-work queue
 * for the server. The constructor hooks the deferred registries of data components, sounds,
 * blocks, items, block entities, effects, particles, recipes and tabs onto the mod event bus, then
 * sets up the game rules. It also attaches the table capability listener, the blocking handler and
 * the tick listener. queueServerWork adds an action with a tick count to a shared static queue,
 * and runServerWork counts every entry down at the end of each server tick and runs those that
 * reach zero.
 */
package bridetia.createsabers;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import bridetia.createsabers.block.SaberTableBlockEntity;
import bridetia.createsabers.init.CreateSabersModBlockEntities;
import bridetia.createsabers.init.CreateSabersModBlocks;
import bridetia.createsabers.init.CreateSabersModDataComponents;
import bridetia.createsabers.init.CreateSabersModGameRules;
import bridetia.createsabers.init.CreateSabersModItems;
import bridetia.createsabers.init.CreateSabersModMobEffects;
import bridetia.createsabers.init.CreateSabersModParticles;
import bridetia.createsabers.init.CreateSabersModRecipes;
import bridetia.createsabers.init.CreateSabersModSounds;
import bridetia.createsabers.init.CreateSabersModTabs;
import bridetia.createsabers.item.SaberBlockingHandler;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@Mod(CreateSabersMod.MODID)
public class CreateSabersMod {
	public static final String MODID = "create_sabers";
	/**
	 * Each entry pairs an action with the server ticks still to wait before it runs.
	 */
	private static final Queue<Map.Entry<Runnable, Integer>> WORK_QUEUE = new ConcurrentLinkedQueue<>();

	/**
	 * The registers are hooked here, during construction, so that their entries are added when the
	 * bus fires its registration events; the order is as written.
	 */
	public CreateSabersMod(IEventBus modEventBus, ModContainer container) {
		CreateSabersModDataComponents.REGISTRY.register(modEventBus);
		CreateSabersModSounds.REGISTRY.register(modEventBus);
		CreateSabersModBlocks.REGISTRY.register(modEventBus);
		CreateSabersModItems.REGISTRY.register(modEventBus);
		CreateSabersModBlockEntities.REGISTRY.register(modEventBus);
		CreateSabersModMobEffects.REGISTRY.register(modEventBus);
		CreateSabersModParticles.REGISTRY.register(modEventBus);
		CreateSabersModRecipes.RECIPE_TYPES.register(modEventBus);
		CreateSabersModRecipes.RECIPE_SERIALIZERS.register(modEventBus);
		CreateSabersModTabs.REGISTRY.register(modEventBus);
		CreateSabersModGameRules.init();
		modEventBus.addListener(SaberTableBlockEntity::registerCapabilities);
		NeoForge.EVENT_BUS.register(new SaberBlockingHandler());
		NeoForge.EVENT_BUS.addListener(CreateSabersMod::runServerWork);
	}

	public static ResourceLocation asResource(String path) {
		return ResourceLocation.fromNamespaceAndPath(MODID, path);
	}

	/**
	 * The count is decremented before it is tested, so 0 or 1 runs the action at the end of the
	 * next server tick, and a negative count behaves the same way.
	 */
	public static void queueServerWork(int ticks, Runnable action) {
		WORK_QUEUE.add(new AbstractMap.SimpleEntry<>(action, ticks));
	}

	/**
	 * Due entries are collected first and run afterwards, so an action that queues more work does
	 * not change this pass; the new entry starts counting on the next tick. Example: an entry
	 * queued with 3 holds 2, then 1, then 0, and runs on the third tick.
	 */
	private static void runServerWork(ServerTickEvent.Post event) {
		List<Map.Entry<Runnable, Integer>> due = new ArrayList<>();
		for (Map.Entry<Runnable, Integer> work : WORK_QUEUE) {
			work.setValue(work.getValue() - 1);
			if (work.getValue() <= 0)
				due.add(work);
		}
		for (Map.Entry<Runnable, Integer> work : due) {
			// The entry is removed before it runs, so an action that throws is not run again on
			// later ticks.
			WORK_QUEUE.remove(work);
			work.getKey().run();
		}
	}
}
