// Stand-in for Screen: a sized GUI screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;

public abstract class Screen {
	protected Minecraft minecraft;
	public int width, height;

	/**
	 * The title is ignored here, unlike the game's Screen, which stores it.
	 */
	protected Screen(net.minecraft.network.chat.Component title) {}

	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.width = width;
		this.height = height;
	}

	public static boolean hasShiftDown() { return down(340); }
	public static boolean hasControlDown() { return down(Minecraft.ON_OSX ? 343 : 341); }

	private static boolean down(int key) {
		var keys = Minecraft.getInstance().getWindow().keysDown;
		return keys.contains(key) || keys.contains(key + 4);
	}
}
