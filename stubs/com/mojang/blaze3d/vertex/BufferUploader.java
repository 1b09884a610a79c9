// Stand-in for BufferUploader: records the meshes drawn.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.*;
import net.minecraft.client.renderer.ShaderInstance;

public class BufferUploader {
	public record Draw(MeshData mesh, ShaderInstance shader, int texture) {}
	public static final List<Draw> draws = new ArrayList<>();

	/**
	 * Records mesh, shader and texture; draws nothing.
	 */
	public static void drawWithShader(MeshData mesh) { draws.add(new Draw(mesh, RenderSystem.shader, RenderSystem.shaderTexture)); }
}
