// Stand-in for MouseHandler: the cursor position.
package net.minecraft.client;

public class MouseHandler {
	public double xpos, ypos;

	public double xpos() { return xpos; }
	public double ypos() { return ypos; }
}
