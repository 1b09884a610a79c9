// Stand-in for Ponder's PonderLevel: the client-side scene world (Level holds its blocks).
package net.createmod.ponder.api.level;

import net.minecraft.world.level.Level;

public class PonderLevel extends Level {
	public PonderLevel() { super(true); }
}
