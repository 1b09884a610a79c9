// Stand-in for Minecraft's RandomSource: a java.util.Random.
package net.minecraft.util;

public interface RandomSource {
	int nextInt(int bound);
	float nextFloat();
	double nextDouble();
	default double triangle(double center, double maxDeviation) { return center + maxDeviation * (nextDouble() - nextDouble()); }
	static RandomSource create() {
		class Impl extends java.util.Random implements RandomSource {}
		return new Impl();
	}
}
