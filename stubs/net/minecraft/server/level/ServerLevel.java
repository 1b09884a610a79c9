// Stand-in for Minecraft's ServerLevel: the server's level; particles go to the in-process client.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public ServerLevel(MinecraftServer server) { super(false); }

	public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		for (int i = 0; i < count; i++) Minecraft.getInstance().particleEngine.createParticle(type, x, y, z, dx, dy, dz);
		return count;
	}
}
