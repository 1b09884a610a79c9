// Stand-in for Create's AllGuiTextures: regions of Create's JEI widget sheet, drawn as blits.
package com.simibubi.create.foundation.gui;

import com.simibubi.create.Create;

import mezz.jei.api.gui.drawable.IDrawable;
import net.minecraft.client.gui.GuiGraphics;

public enum AllGuiTextures implements IDrawable {
	JEI_SLOT(0, 0, 18, 18), JEI_CHANCE_SLOT(20, 156, 18, 18), JEI_DOWN_ARROW(0, 21, 18, 14);

	final int u, v, width, height;

	AllGuiTextures(int u, int v, int width, int height) {
		this.u = u;
		this.v = v;
		this.width = width;
		this.height = height;
	}

	public int getWidth() { return width; }
	public int getHeight() { return height; }
	public void draw(GuiGraphics graphics, int x, int y) { render(graphics, x, y); }
	public void render(GuiGraphics graphics, int x, int y) { graphics.blit(Create.asResource("textures/gui/jei/widgets.png"), x, y, u, v, width, height); }
}
