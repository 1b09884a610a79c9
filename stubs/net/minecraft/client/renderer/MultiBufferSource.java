// Stand-in for MultiBufferSource: a recording buffer per RenderType.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;

public interface MultiBufferSource {
	VertexConsumer getBuffer(RenderType type);

	class BufferSource implements MultiBufferSource {
		public final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();
		public int batches;

		public VertexConsumer getBuffer(RenderType type) { return buffers.computeIfAbsent(type, t -> new BufferBuilder(null, null)); }
		/**
		 * Only counts calls, while the game draws and clears the buffers.
		 */
		public void endBatch() { batches++; }
	}
}
