// Stand-in for MeshData: a built mesh.
package com.mojang.blaze3d.vertex;

public record MeshData(java.util.List<BufferBuilder.Vertex> vertices) {}
