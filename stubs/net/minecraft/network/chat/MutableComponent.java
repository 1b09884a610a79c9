// Stand-in for Minecraft's MutableComponent: text + siblings; keys via assets/*/lang/en_us.json.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;
import java.io.*;
import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.*;

public class MutableComponent implements Component {
	private static Map<String, String> lang;
	private final String text;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();
	private Style style = Style.EMPTY;
	MutableComponent(String text, Object[] args) { this.text = text; this.args = args; }
	/**
	 * Only colour is modelled: a colourless style is ignored, else it replaces this one, where
	 * Minecraft merges every style field.
	 */
	public MutableComponent withStyle(Style style) { if (style.color() != null) this.style = style; return this; }
	public MutableComponent withStyle(ChatFormatting... formats) { for (ChatFormatting f : formats) style = style.withColor(f); return this; }
	public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }
	private static synchronized String translate(String key) {
		if (lang == null) {
			lang = new HashMap<>();
			for (Resource r : new MultiPackResourceManager(PackType.CLIENT_RESOURCES, List.of()).listResources("lang", id -> id.getPath().equals("lang/en_us.json")).values())
				try (Reader in = r.openAsReader()) { JsonParser.parseReader(in).getAsJsonObject().asMap().forEach((k, v) -> lang.put(k, v.getAsString())); } catch (IOException e) { throw new UncheckedIOException(e); }
		}
		return lang.getOrDefault(key, key);
	}
	public String getString() {
		String s = args == null ? text : translate(text);
		if (args != null) try { s = String.format(s, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray()); } catch (IllegalFormatException ignored) {}
		for (Component c : siblings) s += c.getString();
		return s;
	}
}
