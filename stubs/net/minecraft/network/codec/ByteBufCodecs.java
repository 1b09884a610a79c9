// Stand-in for Minecraft's ByteBufCodecs: common stream codecs.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceKey;

public interface ByteBufCodecs {
	StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
	StreamCodec<ByteBuf, Float> FLOAT = StreamCodec.of(ByteBuf::writeFloat, ByteBuf::readFloat);
	StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((b, v) -> {
		for (; (v & ~0x7F) != 0; v >>>= 7) b.writeByte(v & 0x7F | 0x80);
		b.writeByte(v);
	}, b -> {
		int r = 0;
		// No five-byte limit here; Minecraft throws when a VarInt runs longer.
		for (int shift = 0, x = 0x80; x >= 0x80; shift += 7) r |= ((x = b.readUnsignedByte()) & 0x7F) << shift;
		return r;
	});
	static <B extends ByteBuf, V> StreamCodec<B, Optional<V>> optional(StreamCodec<B, V> codec) {
		return StreamCodec.of((b, o) -> { b.writeBoolean(o.isPresent()); o.ifPresent(v -> codec.encode(b, v)); }, b -> b.readBoolean() ? Optional.of(codec.decode(b)) : Optional.empty());
	}
	static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
		return codec -> StreamCodec.of((b, l) -> { VAR_INT.encode(b, l.size()); l.forEach(v -> codec.encode(b, v)); }, b -> Stream.generate(() -> codec.decode(b)).limit(VAR_INT.decode(b)).toList());
	}
	static <T> StreamCodec<RegistryFriendlyByteBuf, T> registry(ResourceKey<? extends Registry<T>> key) {
		return StreamCodec.of((b, v) -> VAR_INT.encode(b, b.registryAccess().registryOrThrow(key).getId(v)), b -> b.registryAccess().registryOrThrow(key).byId(VAR_INT.decode(b)));
	}
}
