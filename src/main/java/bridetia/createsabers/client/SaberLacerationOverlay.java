/*
 * trigger stamps the client level's game time. render, called each frame as a GUI layer, turns the
 * ticks since that stamp plus the frame's partial tick into an alpha. The alpha falls linearly
 * from MAX_ALPHA to zero over FADE_TICKS.
 */
package bridetia.createsabers.client;

import bridetia.createsabers.CreateSabersMod;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

/**
 * A translucent red wash over the screen after a Laceration hit, fading out over one second.
 */
public final class SaberLacerationOverlay {
	public static final ResourceLocation ID = CreateSabersMod.asResource("laceration_overlay");
	private static final float FADE_TICKS = 20F;
	private static final int MAX_ALPHA = 0x80;
	private static long pulseTime = Long.MIN_VALUE;

	private SaberLacerationOverlay() {}

	public static void trigger() {
		// Precondition: a client level is loaded when this is called.
		pulseTime = Minecraft.getInstance().level.getGameTime();
	}

	public static void render(GuiGraphics graphics, DeltaTracker deltaTracker) {
		Minecraft minecraft = Minecraft.getInstance();
		if (pulseTime == Long.MIN_VALUE || minecraft.level == null)
			return;
		// Example: 5 ticks after the pulse with a partial tick of 0.5, age is 5.5, strength is
		// 0.725 and alpha is 92.
		float age = minecraft.level.getGameTime() - pulseTime + deltaTracker.getGameTimeDeltaPartialTick(false);
		float strength = 1F - age / FADE_TICKS;
		if (strength <= 0F)
			return;
		// The clamp at 1 keeps alpha within MAX_ALPHA if age comes out negative; the alpha is
		// shifted into the top byte of an ARGB colour over the fixed red 0xB00000.
		int alpha = (int) (MAX_ALPHA * Math.min(strength, 1F));
		graphics.fill(0, 0, graphics.guiWidth(), graphics.guiHeight(), alpha << 24 | 0xB00000);
	}
}
