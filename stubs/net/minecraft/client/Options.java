// Stand-in for Options: default key bindings.
package net.minecraft.client;

/**
 * Use and pick-item are unbound here; the game binds them to right and middle mouse.
 */
public class Options {
	public final KeyMapping keyUse = new KeyMapping("key.use", -1, ""), keyPickItem = new KeyMapping("key.pickItem", -1, ""),
			keyDrop = new KeyMapping("key.drop", 81, ""), keySwapOffhand = new KeyMapping("key.swapOffhand", 70, "");
	public final KeyMapping[] keyHotbarSlots = new KeyMapping[9];

	public Options() { for (int i = 0; i < 9; i++) keyHotbarSlots[i] = new KeyMapping("key.hotbar." + (i + 1), 49 + i, ""); }
}
