// Stand-in for Create's AllGuiTextures: JEI widgets drawn as blits.
package com.simibubi.create.foundation.gui;

import com.simibubi.create.Create;

import mezz.jei.api.gui.drawable.IDrawable;
import net.minecraft.client.gui.GuiGraphics;

public enum AllGuiTextures implements IDrawable {
	JEI_SLOT(0), JEI_CHANCE_SLOT(20), JEI_DOWN_ARROW(40);

	final int u;

	AllGuiTextures(int u) { this.u = u; }

	public void draw(GuiGraphics g, int x, int y) { render(g, x, y); }
	public void render(GuiGraphics g, int x, int y) { g.blit(Create.asResource("textures/gui/jei/widgets.png"), x, y, u, 0, 18, 18); }
}
