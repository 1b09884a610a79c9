// Stand-in for GuiGraphics: records what it is asked to draw.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Draws nothing and only appends each blit, fill, string and item call to the public lists, unlike
 * the game's GuiGraphics, which renders them.
 */
public class GuiGraphics {
	public record Blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height) {}
	public record Fill(int x1, int y1, int x2, int y2, int color) {}
	public record Text(String text, int x, int y, int color) {}
	public record Item(ItemStack stack, int x, int y) {}
	public final List<Blit> blits = new ArrayList<>();
	public final List<Fill> fills = new ArrayList<>();
	public final List<Text> strings = new ArrayList<>();
	public final List<Item> items = new ArrayList<>();
	private final Minecraft minecraft;
	private final MultiBufferSource.BufferSource buffers;
	private final PoseStack pose = new PoseStack();

	public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource buffers) { this.minecraft = minecraft; this.buffers = buffers; }

	public int guiWidth() { return minecraft.getWindow().getGuiScaledWidth(); }
	public int guiHeight() { return minecraft.getWindow().getGuiScaledHeight(); }
	public PoseStack pose() { return pose; }
	public void flush() { buffers.endBatch(); }
	public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { blits.add(new Blit(texture, x, y, u, v, width, height)); }
	/**
	 * Texture width and height are ignored here, while the game scales the UVs by them.
	 */
	public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) { blits.add(new Blit(texture, x, y, u, v, width, height)); }
	public void fill(int x1, int y1, int x2, int y2, int color) { fills.add(new Fill(x1, y1, x2, y2, color)); }
	public void renderItem(ItemStack stack, int x, int y) { items.add(new Item(stack, x, y)); }

	public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
		strings.add(new Text(text.getString(), x, y, color));
		return x + font.width(text);
	}
}
