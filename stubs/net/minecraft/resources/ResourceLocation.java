// Stand-in for Minecraft's ResourceLocation: a "namespace:path" id.
package net.minecraft.resources;

import com.mojang.serialization.Codec;

public record ResourceLocation(String getNamespace, String getPath) implements Comparable<ResourceLocation> {
	public static final Codec<ResourceLocation> CODEC = Codec.STRING.xmap(ResourceLocation::parse, ResourceLocation::toString);
	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
	public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }
	/**
	 * No character check here; Minecraft throws ResourceLocationException on invalid ids.
	 */
	public static ResourceLocation parse(String id) { int i = id.indexOf(':'); return new ResourceLocation(i < 1 ? "minecraft" : id.substring(0, i), id.substring(i + 1)); }
	public String toString() { return getNamespace + ":" + getPath; }
	public int compareTo(ResourceLocation o) { return toString().compareTo(o.toString()); }
}
