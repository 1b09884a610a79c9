// Stand-in for DFU's Codec: values to/from DynamicOps formats via a plain-Java tree.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public interface Codec<A> {
	DataResult<Object> encode(A value, DynamicOps<?> ops);
	DataResult<A> decode(Object tree, DynamicOps<?> ops);
	default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return DataResult.attempt(() -> ops.fromTree(encode(input, ops).getOrThrow())); }
	default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return decode(ops.toTree(input), ops); }
	/**
	 * Exceptions thrown by enc or dec become error results here, while DFU lets them propagate.
	 */
	static <A> Codec<A> create(BiFunction<A, DynamicOps<?>, Object> enc, BiFunction<Object, DynamicOps<?>, A> dec) {
		return new Codec<>() {
			public DataResult<Object> encode(A v, DynamicOps<?> o) { return DataResult.attempt(() -> enc.apply(v, o)); }
			public DataResult<A> decode(Object x, DynamicOps<?> o) { return DataResult.attempt(() -> dec.apply(x, o)); }
		};
	}
	Codec<Boolean> BOOL = create((v, o) -> v, (x, o) -> x instanceof Number n ? n.intValue() != 0 : (Boolean) x);
	Codec<String> STRING = create((v, o) -> v, (x, o) -> (String) x);
	Codec<Integer> INT = create((v, o) -> v, (x, o) -> ((Number) x).intValue());
	Codec<Float> FLOAT = create((v, o) -> v, (x, o) -> ((Number) x).floatValue());
	Codec<Double> DOUBLE = create((v, o) -> v, (x, o) -> ((Number) x).doubleValue());
	/**
	 * Out-of-range values fail with this stub's own wording, such as 5 outside 0..3.
	 */
	static Codec<Integer> intRange(int min, int max) {
		return INT.comapFlatMap(i -> i < min || i > max ? DataResult.error(() -> i + " outside " + min + ".." + max) : DataResult.success(i), i -> i);
	}
	static <A> Codec<A> unit(A value) { return create((v, o) -> Map.of(), (x, o) -> value); }
	static <K, V> Codec<Map<K, V>> dispatchedMap(Codec<K> keyCodec, Function<K, Codec<? extends V>> valueCodec) {
		return create((m, o) -> {
			Map<Object, Object> out = new LinkedHashMap<>();
			m.forEach((k, v) -> out.put(keyCodec.encode(k, o).getOrThrow(), ((Codec<V>) valueCodec.apply(k)).encode(v, o).getOrThrow()));
			return out;
		}, (x, o) -> {
			Map<K, V> out = new LinkedHashMap<>();
			((Map<?, ?>) x).forEach((k, v) -> { K key = keyCodec.decode(k, o).getOrThrow(); out.put(key, valueCodec.apply(key).decode(v, o).getOrThrow()); });
			return out;
		});
	}
	/**
	 * One bad element fails the whole list with no partial result, where DFU keeps the parsed
	 * elements as a partial result.
	 */
	default Codec<List<A>> listOf() {
		return create((l, o) -> l.stream().map(a -> encode(a, o).getOrThrow()).toList(), (x, o) -> ((List<?>) x).stream().map(e -> decode(e, o).getOrThrow()).toList());
	}
	default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
		return create((v, o) -> encode(from.apply(v), o).getOrThrow(), (x, o) -> to.apply(decode(x, o).getOrThrow()).getOrThrow());
	}
	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) { return comapFlatMap(a -> DataResult.success(to.apply(a)), from); }
	default MapCodec<A> fieldOf(String name) {
		return MapCodec.create((v, o) -> Map.of(name, encode(v, o).getOrThrow()), (in, o) -> decode(Objects.requireNonNull(in.get(name), () -> "No key " + name), o).getOrThrow());
	}
	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		Codec<A> f = fieldOf(name).codec();
		return MapCodec.create((v, o) -> v.isEmpty() ? Map.of() : (Map<String, Object>) f.encode(v.get(), o).getOrThrow(), (in, o) -> in.containsKey(name) ? Optional.of(f.decode(in, o).getOrThrow()) : Optional.empty());
	}
	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return optionalFieldOf(name).xmap(v -> v.orElse(defaultValue), a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
	}
}
