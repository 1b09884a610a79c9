// Stand-in for FML's ModLoader: boots the in-process host once.
package net.neoforged.fml;

import java.io.File;
import java.lang.reflect.Constructor;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.*;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.GameData;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public final class ModLoader {
	private static final Pattern DEPENDENT = Pattern.compile("dependencies\\.\"?([\\w-]+)"), MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
	private static final Map<String, ModContainer> MODS = new LinkedHashMap<>();
	public static final List<Class<?>> CLASSES = new ArrayList<>();
	private static boolean loaded;

	public static synchronized void load() {
		if (loaded) return;
		loaded = true;
		try {
			boot();
		} catch (Exception e) {
			throw new IllegalStateException("Mod loading failed", e);
		}
	}

	private static void boot() throws Exception {
		Bootstrap.bootStrap();
		ClassLoader cl = ModLoader.class.getClassLoader();
		scan(cl);
		Map<String, Class<?>> modClasses = new TreeMap<>();
		for (Class<?> c : CLASSES) if (c.isAnnotationPresent(Mod.class)) modClasses.put(c.getAnnotation(Mod.class).value(), c);

		Map<String, Set<String>> deps = new HashMap<>();
		for (URL toml : Collections.list(cl.getResources("META-INF/neoforge.mods.toml")))
			for (String block : new String(toml.openStream().readAllBytes()).split("\\[\\[")) {
				Matcher d = DEPENDENT.matcher(block), m = MOD_ID.matcher(block);
				while (d.lookingAt() && m.find()) deps.computeIfAbsent(d.group(1), k -> new HashSet<>()).add(m.group(1));
			}
		List<String> order = new ArrayList<>();
		for (String id : modClasses.keySet()) visit(id, modClasses.keySet(), deps, order);

		for (String id : order) {
			ModContainer container = new ModContainer(id, BusBuilder.builder().build());
			MODS.put(id, container);
			Constructor<?> ctor = Class.forName(modClasses.get(id).getName(), true, cl).getConstructors()[0];
			Object[] args = new Object[ctor.getParameterCount()];
			for (int i = 0; i < args.length; i++) {
				Class<?> p = ctor.getParameterTypes()[i];
				// Any parameter other than IEventBus or ModContainer gets the Dist; NeoForge also
				// accepts its mod container class and rejects other types.
				args[i] = p == IEventBus.class ? container.getEventBus() : p == ModContainer.class ? container : FMLEnvironment.dist;
			}
			ctor.newInstance(args);
		}

		for (Class<?> c : CLASSES) {
			EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
			if (sub == null || !Arrays.asList(sub.value()).contains(FMLEnvironment.dist)) continue;
			String id = sub.modid();
			for (var e : modClasses.entrySet()) if (id.isEmpty() && c.getName().startsWith(e.getValue().getPackageName() + ".")) id = e.getKey();
			ModContainer owner = MODS.get(id);
			if (owner != null) (sub.bus() == EventBusSubscriber.Bus.MOD ? owner.getEventBus() : NeoForge.EVENT_BUS).register(c);
		}

		List<IEventBus> buses = MODS.values().stream().map(ModContainer::getEventBus).toList();
		GameData.postRegisterEvents(buses);
		buses.forEach(b -> b.post(new RegisterCapabilitiesEvent()));
		buses.forEach(b -> b.post(new RegisterPayloadHandlersEvent()));
		buses.forEach(b -> b.post(new FMLCommonSetupEvent()));
		Minecraft.bootstrap(buses, new MinecraftServer());
	}

	/**
	 * Puts every listed dependency of a mod before it, whatever its ordering or type; NeoForge
	 * orders mods by the ordering field instead.
	 */
	private static void visit(String id, Set<String> mods, Map<String, Set<String>> deps, List<String> order) {
		if (!mods.contains(id) || order.contains(id)) return;
		order.add(id);
		for (String dep : deps.getOrDefault(id, Set.of())) visit(dep, mods, deps, order);
		order.remove(id);
		order.add(id);
	}

	private static void scan(ClassLoader cl) throws Exception {
		Set<String> names = new TreeSet<>();
		// Only directory roots on the class path are walked, so classes inside jars are not found;
		// NeoForge finds mods through their mod files.
		for (URL root : Collections.list(cl.getResources("")))
			if (root.getProtocol().equals("file")) {
				Path dir = Path.of(root.toURI());
				try (var files = Files.walk(dir)) {
					files.forEach(f -> names.add(dir.relativize(f).toString().replace(File.separatorChar, '/')));
				}
			}
		for (String n : names)
			try {
				if (n.endsWith(".class") && !n.endsWith("-info.class")) CLASSES.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, cl));
			} catch (LinkageError | ClassNotFoundException ignored) {
			}
	}

	public static void main(String[] args) {
		load();
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		System.out.println("mods: " + MODS.keySet());
		for (Registry<?> registry : BuiltInRegistries.REGISTRY) print(registry.key().location().getPath(), registry.keySet());
		print("enchantment", server.registryAccess().registryOrThrow(Registries.ENCHANTMENT).keySet());
		print("recipe", server.getRecipeManager().getRecipes().stream().map(RecipeHolder::id).toList());
		print("payload", PayloadRegistrar.PAYLOADS.keySet());
	}

	private static void print(String kind, Collection<ResourceLocation> ids) {
		List<String> mine = ids.stream().filter(id -> id.getNamespace().equals("create_sabers")).map(Object::toString).sorted().toList();
		if (!mine.isEmpty()) System.out.println(kind + " (" + mine.size() + "): " + String.join(", ", mine));
	}
}
