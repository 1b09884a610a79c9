// Stand-in for Minecraft's ResourceManager: resources by id or by folder.
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
	Optional<Resource> getResource(ResourceLocation location);
	Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter);
	default Resource getResourceOrThrow(ResourceLocation location) throws FileNotFoundException { return getResource(location).orElseThrow(() -> new FileNotFoundException(location.toString())); }
}
