// Stand-in for Minecraft's MultiPackResourceManager: assets/ or data/ of class-path dirs.
package net.minecraft.server.packs.resources;

import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;

public class MultiPackResourceManager implements ResourceManager {
	private final Map<ResourceLocation, URL> files = new TreeMap<>();
	/**
	 * Ignores the pack list, unlike the game's manager, and reads class-path directories instead,
	 * skipping roots inside jars; for a duplicate id the first root found wins.
	 */
	public MultiPackResourceManager(PackType type, List<?> packs) {
		try {
			for (URL root : Collections.list(getClass().getClassLoader().getResources(type.getDirectory()))) {
				if (!root.getProtocol().equals("file")) continue;
				Path base = Path.of(root.toURI());
				for (Path p : Files.walk(base).filter(Files::isRegularFile).toList()) {
					String[] name = base.relativize(p).toString().replace('\\', '/').split("/", 2);
					if (name.length == 2) files.putIfAbsent(ResourceLocation.fromNamespaceAndPath(name[0], name[1]), p.toUri().toURL());
				}
			}
		} catch (Exception e) { throw new IllegalStateException(e); }
	}
	private Resource resource(ResourceLocation id) { return new Resource(files.get(id), files.get(ResourceLocation.parse(id + ".mcmeta"))); }
	public Optional<Resource> getResource(ResourceLocation id) { return Optional.ofNullable(files.containsKey(id) ? resource(id) : null); }
	public Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter) {
		Map<ResourceLocation, Resource> out = new TreeMap<>();
		for (ResourceLocation id : files.keySet())
			if (id.getPath().startsWith(path + "/") && !id.getPath().endsWith(".mcmeta") && filter.test(id)) out.put(id, resource(id));
		return out;
	}
}
