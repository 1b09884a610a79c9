// Stand-in for DFU's JsonOps: DynamicOps over gson JsonElements.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.*;

public class JsonOps implements DynamicOps<JsonElement> {
	public static final JsonOps INSTANCE = new JsonOps();
	public Object toTree(JsonElement e) {
		if (e.isJsonObject()) { Map<String, Object> m = new LinkedHashMap<>(); e.getAsJsonObject().asMap().forEach((k, v) -> m.put(k, toTree(v))); return m; }
		if (e.isJsonArray()) return e.getAsJsonArray().asList().stream().map(this::toTree).toList();
		// A JSON null throws here, since getAsJsonPrimitive rejects it, while DFU reads it as
		// empty.
		JsonPrimitive p = e.getAsJsonPrimitive();
		return p.isBoolean() ? p.getAsBoolean() : p.isNumber() ? p.getAsNumber() : p.getAsString();
	}
	public JsonElement fromTree(Object x) {
		if (x instanceof Map<?, ?> m) { JsonObject o = new JsonObject(); m.forEach((k, v) -> o.add((String) k, fromTree(v))); return o; }
		if (x instanceof List<?> l) { JsonArray a = new JsonArray(); l.forEach(v -> a.add(fromTree(v))); return a; }
		return x instanceof Boolean b ? new JsonPrimitive(b) : x instanceof Number n ? new JsonPrimitive(n) : new JsonPrimitive((String) x);
	}
}
