// Stand-in for KeyMapping: a key code and held state.
package net.minecraft.client;

public class KeyMapping {
	public int key;

	public KeyMapping(String name, int key, String category) { this.key = key; }

	public boolean matches(int keyCode, int scanCode) { return key != -1 && keyCode == key; }
}
