// Stand-in for Window: size, GUI scale, held keys.
package com.mojang.blaze3d.platform;

import java.util.*;

public class Window {
	public int screenWidth = 854, screenHeight = 480, guiScale = 2;
	public final Set<Integer> keysDown = new HashSet<>();

	public int getScreenWidth() { return screenWidth; }
	public int getScreenHeight() { return screenHeight; }
	public int getGuiScaledWidth() { return -Math.floorDiv(-screenWidth, guiScale); }
	public int getGuiScaledHeight() { return -Math.floorDiv(-screenHeight, guiScale); }
}
