// Stand-in for Particle: position and velocity only.
package net.minecraft.client.particle;

public abstract class Particle {
	public final double x, y, z, xd, yd, zd;

	/**
	 * Velocity is kept exactly here, while the game's Particle adds random spread.
	 */
	protected Particle(net.minecraft.client.multiplayer.ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
		this.x = x; this.y = y; this.z = z;
		this.xd = xd; this.yd = yd; this.zd = zd;
	}
}
