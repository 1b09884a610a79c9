// Stand-in for DFU's DataResult: a value or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.*;

public final class DataResult<R> {
	private final R value;
	private final Supplier<String> error;
	private DataResult(R value, Supplier<String> error) { this.value = value; this.error = error; }
	public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
	public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }
	static <R> DataResult<R> attempt(Supplier<R> s) {
		try { return success(s.get()); } catch (RuntimeException e) { return error(e::getMessage); }
	}
	/**
	 * Errors carry no partial value here, so any error gives empty, where DFU returns a partial
	 * result if present.
	 */
	public Optional<R> resultOrPartial(Consumer<String> onError) {
		if (error != null) onError.accept(error.get());
		return Optional.ofNullable(value);
	}
	public R getOrThrow() {
		if (error != null) throw new IllegalStateException(error.get());
		return value;
	}
}
