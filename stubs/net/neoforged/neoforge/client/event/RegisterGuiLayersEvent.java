// Stand-in for RegisterGuiLayersEvent: adds HUD layers.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.LayeredDraw;

public class RegisterGuiLayersEvent extends net.neoforged.bus.api.Event implements net.neoforged.fml.event.IModBusEvent {
	private final LayeredDraw layers;

	public RegisterGuiLayersEvent(LayeredDraw layers) { this.layers = layers; }

	/**
	 * The id is ignored here; NeoForge records each layer under its id.
	 */
	public void registerAboveAll(net.minecraft.resources.ResourceLocation id, LayeredDraw.Layer layer) { layers.add(layer); }
}
