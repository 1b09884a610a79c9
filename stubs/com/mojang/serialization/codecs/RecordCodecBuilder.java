// Stand-in for DFU's RecordCodecBuilder: codecs from 2..4 getter-bound fields.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;

public final class RecordCodecBuilder<O, F> {
	private final Function<O, F> getter;
	private final MapCodec<F> codec;
	private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) { this.getter = getter; this.codec = codec; }
	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) { return new RecordCodecBuilder<>(getter, codec); }
	public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) { return mapCodec(builder).codec(); }
	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) { return builder.apply(new Instance<>()).codec; }
	private Map<String, Object> encodeField(O value, DynamicOps<?> o) { return (Map<String, Object>) codec.codec().encode(getter.apply(value), o).getOrThrow(); }
	private static <O> RecordCodecBuilder<O, O> build(Function<Object[], O> ctor, RecordCodecBuilder<O, ?>[] fields) {
		return of(x -> x, MapCodec.create((v, o) -> {
			Map<String, Object> out = new LinkedHashMap<>();
			for (RecordCodecBuilder<O, ?> f : fields) out.putAll(f.encodeField(v, o));
			return out;
		}, (in, o) -> ctor.apply(Arrays.stream(fields).map(f -> f.codec.codec().decode(in, o).getOrThrow()).toArray())));
	}
	/**
	 * Only groups of two to four fields exist here, where DFU offers groups of one to sixteen.
	 */
	public static final class Instance<O> {
		public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new P2<>(a, b); }
		public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) { return new P3<>(a, b, c); }
		public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) { return new P4<>(a, b, c, d); }
	}
	public record P2<O, A, B>(RecordCodecBuilder<O, ?>... f) {
		public RecordCodecBuilder<O, O> apply(Instance<O> i, BiFunction<A, B, O> c) { return build(x -> c.apply((A) x[0], (B) x[1]), f); }
	}
	public record P3<O, A, B, C>(RecordCodecBuilder<O, ?>... f) {
		public RecordCodecBuilder<O, O> apply(Instance<O> i, Function3<A, B, C, O> c) { return build(x -> c.apply((A) x[0], (B) x[1], (C) x[2]), f); }
	}
	public record P4<O, A, B, C, D>(RecordCodecBuilder<O, ?>... f) {
		public RecordCodecBuilder<O, O> apply(Instance<O> i, Function4<A, B, C, D, O> c) { return build(x -> c.apply((A) x[0], (B) x[1], (C) x[2], (D) x[3]), f); }
	}
}
