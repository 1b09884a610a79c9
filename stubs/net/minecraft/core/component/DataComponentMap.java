// Stand-in for Minecraft's DataComponentMap: immutable component values.
package net.minecraft.core.component;

import java.util.Objects;

public interface DataComponentMap {
	<T> T get(DataComponentType<? extends T> type);
	default <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) { return Objects.requireNonNullElse(get(type), defaultValue); }
}
