// Stand-in for DFU's MapCodec: a Codec over a map of fields.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Map;
import java.util.function.*;

public class MapCodec<A> {
	private final Codec<A> codec;
	private MapCodec(Codec<A> codec) { this.codec = codec; }
	public static <A> MapCodec<A> create(BiFunction<A, DynamicOps<?>, Map<String, Object>> enc, BiFunction<Map<String, Object>, DynamicOps<?>, A> dec) {
		return new MapCodec<>(Codec.create(enc::apply, (x, o) -> dec.apply((Map<String, Object>) x, o)));
	}
	public Codec<A> codec() { return codec; }
	public MapCodec<A> fieldOf(String name) { return codec.fieldOf(name); }
	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }
	public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) { return new MapCodec<>(codec.xmap(to, from)); }
}
