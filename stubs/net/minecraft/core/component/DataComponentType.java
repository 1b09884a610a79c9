// Stand-in for Minecraft's DataComponentType: component type and its save codec.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public interface DataComponentType<T> {
	Codec<T> codec();
	StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec();
	static <T> Builder<T> builder() { return new Builder<>(); }
	class Builder<T> {
		private Codec<T> codec;
		private StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;
		public Builder<T> persistent(Codec<T> codec) { this.codec = codec; return this; }
		public Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) { this.streamCodec = streamCodec; return this; }
		/**
		 * An unset stream codec stays null here; Minecraft derives one from the persistent codec.
		 */
		public DataComponentType<T> build() {
			Codec<T> c = codec;
			StreamCodec<? super RegistryFriendlyByteBuf, T> s = streamCodec;
			return new DataComponentType<>() {
				public Codec<T> codec() { return c; }
				public StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec() { return s; }
			};
		}
	}
}
