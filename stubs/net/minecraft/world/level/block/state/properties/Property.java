// Stand-in for Minecraft's Property: a block state property (compared by identity).
package net.minecraft.world.level.block.state.properties;

public abstract class Property<T extends Comparable<T>> {}
