// Stand-in for Minecraft's HitResult: something a ray or projectile hit.
package net.minecraft.world.phys;

public abstract class HitResult {}
