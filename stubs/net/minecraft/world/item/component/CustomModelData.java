// Stand-in for Minecraft's CustomModelData: model override index.
package net.minecraft.world.item.component;

public record CustomModelData(int value) {}
