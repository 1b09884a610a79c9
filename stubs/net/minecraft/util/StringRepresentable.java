// Stand-in for Minecraft's StringRepresentable: enum codecs by name.
package net.minecraft.util;

import com.mojang.serialization.*;
import java.util.Arrays;
import java.util.function.Supplier;

public interface StringRepresentable {
	String getSerializedName();
	static <E extends Enum<E> & StringRepresentable> Codec<E> fromEnum(Supplier<E[]> values) {
		// Unknown names throw here, not an error result as in the game.
		return Codec.STRING.xmap(s -> Arrays.stream(values.get()).filter(e -> e.getSerializedName().equals(s)).findFirst().orElseThrow(), StringRepresentable::getSerializedName);
	}
}
