// Stand-in for Minecraft's GameRules: rule registry plus per-instance values (made at first use).
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class GameRules {
	private static final Map<Key<?>, Type<?>> TYPES = new HashMap<>();
	private final Map<Key<?>, Object> rules = new HashMap<>();

	/**
	 * Name and category are ignored; Minecraft keeps the name.
	 */
	public static <T> Key<T> register(String name, Category category, Type<T> type) {
		Key<T> key = new Key<>();
		TYPES.put(key, type);
		return key;
	}

	@SuppressWarnings("unchecked")
	public <T> T getRule(Key<T> key) { return (T) rules.computeIfAbsent(key, k -> TYPES.get(k).factory.get()); }
	public boolean getBoolean(Key<BooleanValue> key) { return getRule(key).get(); }

	public enum Category { MISC }

	public static final class Key<T> {}

	public static class Type<T> {
		final Supplier<T> factory;
		Type(Supplier<T> factory) { this.factory = factory; }
	}

	public static class BooleanValue {
		private boolean value;

		public static Type<BooleanValue> create(boolean value) {
			return new Type<>(() -> { BooleanValue v = new BooleanValue(); v.value = value; return v; });
		}

		public boolean get() { return value; }
		/**
		 * Server ignored; Minecraft also runs the rule's change callback.
		 */
		public void set(boolean value, MinecraftServer server) { this.value = value; }
	}
}
