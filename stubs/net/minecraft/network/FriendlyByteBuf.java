// Stand-in for Minecraft's FriendlyByteBuf: a view on the source's bytes, own indices.
package net.minecraft.network;

import io.netty.buffer.*;

public class FriendlyByteBuf extends DuplicatedByteBuf {
	public FriendlyByteBuf(ByteBuf source) { super(source); }
}
