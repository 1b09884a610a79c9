package bridetia.createsabers.client;

/**
 * The guard flourish a parry plays on the blocker's client: from the block pose through guard 1
 * and guard 2 and back, in thirds of its length.
 */
public final class SaberGuardFlourish {
	private static final float DURATION_TICKS = 10F;
	private static long startTime = Long.MIN_VALUE;

	private SaberGuardFlourish() {}

	public static void trigger(long gameTime) {
		startTime = gameTime;
	}

	/**
	 * Weights {block, guard 1, guard 2}, summing to 1; {1, 0, 0} outside a flourish.
	 */
	public static float[] getWeights(float ageInTicks) {
		float phase = startTime == Long.MIN_VALUE ? 3F : (ageInTicks - startTime) / DURATION_TICKS * 3F;
		if (phase < 0F || phase >= 3F)
			return new float[] {1F, 0F, 0F};
		if (phase < 1F)
			return new float[] {1F - phase, phase, 0F};
		if (phase < 2F)
			return new float[] {0F, 2F - phase, phase - 1F};
		return new float[] {phase - 2F, 0F, 3F - phase};
	}
}
