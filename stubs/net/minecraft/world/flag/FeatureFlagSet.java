// Stand-in for Minecraft's FeatureFlagSet: always the empty set.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
	private static final FeatureFlagSet EMPTY = new FeatureFlagSet();
	public static FeatureFlagSet of() { return EMPTY; }
}
