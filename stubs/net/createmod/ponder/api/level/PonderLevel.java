// Stand-in for Ponder's PonderLevel: a client-side Level.
package net.createmod.ponder.api.level;

import net.minecraft.world.level.Level;

public class PonderLevel extends Level {
	public PonderLevel() { super(true); }
}
