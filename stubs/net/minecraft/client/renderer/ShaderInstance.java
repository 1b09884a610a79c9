// Stand-in for ShaderInstance: a shader name.
package net.minecraft.client.renderer;

public record ShaderInstance(String name) {}
