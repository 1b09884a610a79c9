// Stand-in for Catnip's AnimationTickHolder: the level's game time.
package net.createmod.catnip.animation;

import net.minecraft.world.level.Level;

public class AnimationTickHolder {
	public static float getRenderTime(Level level) { return level == null ? 0 : level.getGameTime(); }
}
