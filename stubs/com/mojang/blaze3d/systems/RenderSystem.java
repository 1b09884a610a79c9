// Stand-in for RenderSystem: render state in public fields; no GL.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.pipeline.RenderCall;
import com.mojang.blaze3d.platform.GlStateManager.*;
import com.mojang.blaze3d.vertex.VertexSorting;
import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import org.joml.*;

public class RenderSystem {
	public static ShaderInstance shader;
	public static int shaderTexture;
	public static boolean blend;
	public static Matrix4f projection = new Matrix4f();
	public static VertexSorting vertexSorting;
	public static final Matrix4fStack modelViewStack = new Matrix4fStack(16);

	public static boolean isOnRenderThreadOrInit() { return true; }
	/**
	 * Runs the call at once, where the game queues it for the render thread.
	 */
	public static void recordRenderCall(RenderCall call) { call.execute(); }
	public static void setShader(Supplier<ShaderInstance> s) { shader = s.get(); }
	public static void setShaderTexture(int unit, int id) { shaderTexture = id; }
	public static void enableBlend() { blend = true; }
	public static void disableBlend() { blend = false; }
	/**
	 * Ignored here, where the game sets the GL blend function.
	 */
	public static void blendFunc(SourceFactor src, DestFactor dst) {}
	public static void defaultBlendFunc() {}
	public static Matrix4f getProjectionMatrix() { return projection; }
	public static VertexSorting getVertexSorting() { return vertexSorting; }
	public static void setProjectionMatrix(Matrix4f m, VertexSorting sorting) { projection = new Matrix4f(m); vertexSorting = sorting; }
	public static Matrix4fStack getModelViewStack() { return modelViewStack; }
	public static void applyModelViewMatrix() {}
}
