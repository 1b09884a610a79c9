// Stand-in for Minecraft's AnimationState: start and played time in ms.
package net.minecraft.world.entity;

public class AnimationState {
	private boolean started;
	private long lastMillis, accumulated;

	public void start(int tickCount) {
		started = true;
		lastMillis = tickCount * 50L;
		accumulated = 0;
	}

	public void stop() { started = false; }
	public void animateWhen(boolean condition, int tickCount) { if (!condition) stop(); else if (!started) start(tickCount); }
	public long getAccumulatedTime() { return accumulated; }
	public boolean isStarted() { return started; }

	public void updateTime(float ageInTicks, float speed) {
		if (!started) return;
		long now = (long) Math.floor(ageInTicks * 50.0);
		accumulated += (long) ((now - lastMillis) * speed);
		lastMillis = now;
	}
}
