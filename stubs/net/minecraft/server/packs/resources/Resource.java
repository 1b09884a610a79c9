// Stand-in for Minecraft's Resource: a file and its .mcmeta (or null).
package net.minecraft.server.packs.resources;

import java.io.*;
import java.net.URL;

public class Resource {
	private final URL url, metadata;
	public Resource(URL url, URL metadata) { this.url = url; this.metadata = metadata; }
	public InputStream open() throws IOException { return url.openStream(); }
	/**
	 * Decodes with the platform charset, where the game's reader uses UTF-8.
	 */
	public BufferedReader openAsReader() throws IOException { return new BufferedReader(new InputStreamReader(open())); }
	public ResourceMetadata metadata() throws IOException {
		if (metadata == null) return ResourceMetadata.EMPTY;
		try (InputStream in = metadata.openStream()) { return ResourceMetadata.fromJsonStream(in); }
	}
}
