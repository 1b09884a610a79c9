// Stand-in for Minecraft's UUIDUtil: UUID codecs.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import io.netty.buffer.ByteBuf;
import java.util.*;
import net.minecraft.network.codec.StreamCodec;

public final class UUIDUtil {
	/**
	 * A list shorter than four throws here; Minecraft reports a DataResult error.
	 */
	public static final Codec<UUID> CODEC = Codec.INT.listOf().xmap(i -> new UUID((long) i.get(0) << 32 | i.get(1) & 0xFFFFFFFFL, (long) i.get(2) << 32 | i.get(3) & 0xFFFFFFFFL), u -> {
		long m = u.getMostSignificantBits(), l = u.getLeastSignificantBits();
		return List.of((int) (m >> 32), (int) m, (int) (l >> 32), (int) l);
	});
	public static final StreamCodec<ByteBuf, UUID> STREAM_CODEC = StreamCodec.of((b, u) -> b.writeLong(u.getMostSignificantBits()).writeLong(u.getLeastSignificantBits()),
			b -> new UUID(b.readLong(), b.readLong()));
}
