// Stand-in for CritParticle and its provider.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.SimpleParticleType;

public class CritParticle extends Particle {
	/**
	 * Velocity is stored as given, while the game's crit particle damps it and adds randomness.
	 */
	CritParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) { super(level, x, y, z, xd, yd, zd); }

	public record Provider(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {
		public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
			return new CritParticle(level, x, y, z, xd, yd, zd);
		}
	}
}
