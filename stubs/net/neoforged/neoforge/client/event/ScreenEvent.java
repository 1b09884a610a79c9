// Stand-in for ScreenEvent: screen render and input events.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.*;

public abstract class ScreenEvent extends Event {
	private final Screen screen;

	protected ScreenEvent(Screen screen) { this.screen = screen; }

	public Screen getScreen() { return screen; }

	public static class Render extends ScreenEvent {
		private final GuiGraphics graphics;

		Render(Screen screen, GuiGraphics graphics) { super(screen); this.graphics = graphics; }

		public GuiGraphics getGuiGraphics() { return graphics; }

		public static class Post extends Render {
			/**
			 * Mouse position and partial tick are dropped; NeoForge exposes them through getters.
			 */
			public Post(Screen screen, GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { super(screen, graphics); }
		}
	}

	public static class MouseButtonPressed extends ScreenEvent {
		private final double x, y;

		MouseButtonPressed(Screen screen, double x, double y) { super(screen); this.x = x; this.y = y; }

		public double getMouseX() { return x; }
		public double getMouseY() { return y; }

		public static class Pre extends MouseButtonPressed implements ICancellableEvent {
			/**
			 * The button is dropped, unlike NeoForge, which exposes it through getButton.
			 */
			public Pre(Screen screen, double x, double y, int button) { super(screen, x, y); }
		}
	}

	public static class KeyPressed extends ScreenEvent {
		private final int keyCode, scanCode;

		KeyPressed(Screen screen, int keyCode, int scanCode) { super(screen); this.keyCode = keyCode; this.scanCode = scanCode; }

		public int getKeyCode() { return keyCode; }
		public int getScanCode() { return scanCode; }

		public static class Pre extends KeyPressed implements ICancellableEvent {
			/**
			 * Modifiers are dropped; NeoForge exposes them through getModifiers.
			 */
			public Pre(Screen screen, int keyCode, int scanCode, int modifiers) { super(screen, keyCode, scanCode); }
		}
	}
}
