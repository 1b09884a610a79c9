// Stand-in for LayeredDraw: HUD layers.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.client.DeltaTracker;

public class LayeredDraw {
	public final List<Layer> layers = new ArrayList<>();

	public LayeredDraw add(Layer layer) { layers.add(layer); return this; }
	/**
	 * All layers share one depth here, while the game moves each layer forward in z.
	 */
	public void render(GuiGraphics graphics, DeltaTracker delta) { layers.forEach(l -> l.render(graphics, delta)); }

	public interface Layer {
		void render(GuiGraphics graphics, DeltaTracker delta);
	}
}
