// Stand-in for RenderCall.
package com.mojang.blaze3d.pipeline;

public interface RenderCall {
	void execute();
}
