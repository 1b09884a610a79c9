// Stand-in for Minecraft's ResourceMetadata: a .mcmeta's sections.
package net.minecraft.server.packs.resources;

import com.google.gson.*;
import java.io.*;
import java.util.Optional;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;

public interface ResourceMetadata {
	ResourceMetadata EMPTY = of(new JsonObject());
	<T> Optional<T> getSection(MetadataSectionSerializer<T> serializer);
	/**
	 * Parses with the platform charset, where the game's reader uses UTF-8.
	 */
	static ResourceMetadata fromJsonStream(InputStream in) { return of(JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject()); }
	private static ResourceMetadata of(JsonObject json) {
		return new ResourceMetadata() {
			public <T> Optional<T> getSection(MetadataSectionSerializer<T> s) { return Optional.ofNullable(json.getAsJsonObject(s.getMetadataSectionName())).map(s::fromJson); }
		};
	}
}
