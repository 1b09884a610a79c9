/*
 * Handles banner spacer items in the client-side creative inventory. After the screen renders,
 * each spacer in the first grid column gets an animated banner strip and a shaded two-tone title
 * drawn over it. Each title layer is rendered offscreen into the one shared framebuffer
 * titleTarget and then blitted onto the GUI. Clicks and pick, drop, swap or hotbar keys aimed at a
 * spacer slot are canceled, and spacer tooltips are emptied. Banner placement and slot hit-testing
 * both take the panel origin from centering the 195x136 creative tab.
 */
package bridetia.createsabers.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.pipeline.TextureTarget;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.blaze3d.vertex.VertexSorting;

import bridetia.createsabers.init.CreateSabersModItems;
import bridetia.stalapi.item.SpacerBanner;
import bridetia.stalapi.item.SpacerBannerSection;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;
import net.minecraft.client.Options;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomModelData;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

import org.joml.Matrix4f;
import org.joml.Matrix4fStack;

@EventBusSubscriber(value = Dist.CLIENT, modid = "create_sabers")
public class CreateSabersBannerRenderer {
	private static final int TAB_IMAGE_WIDTH = 195;
	private static final int TAB_IMAGE_HEIGHT = 136;
	/**
	 * A banner spans nine 18-pixel slots (162 = 9 × 18) and is one slot tall. Its animation frames
	 * are stacked vertically in the texture.
	 */
	private static final int BANNER_WIDTH = 162;
	private static final int BANNER_HEIGHT = 18;
	private static final long FRAME_DURATION_MILLIS = 150L;
	private static final int TITLE_HIGHLIGHT_HEIGHT = 5;
	private static final int TITLE_BACKGROUND_COLOR = 0xAA39231C;
	/**
	 * Created lazily and resized on every call, so each title layer overwrites the one drawn
	 * before it.
	 */
	private static RenderTarget titleTarget;
	private static final int TEXT_SHADOW_OFFSET = 1;

	@SubscribeEvent
	static void onRenderPost(ScreenEvent.Render.Post event) {
		if (event.getScreen() instanceof CreativeModeInventoryScreen screen) {
			// With no sections registered, no spacer can map to a banner, so the slot scan is
			// skipped.
			if (SpacerBannerSection.BANNER_BY_FILLER_INDEX.isEmpty())
				return;

			int leftPos = (screen.width - TAB_IMAGE_WIDTH) / 2;
			int topPos = (screen.height - TAB_IMAGE_HEIGHT) / 2;
			GuiGraphics guiGraphics = event.getGuiGraphics();
			Font font = Minecraft.getInstance().font;
			for (Slot slot : screen.getMenu().slots) {
				// Banners only start in the first column of the item grid
				if (slot.x != 9)
					continue;

				SpacerBanner section = bannerFor(slot.getItem());
				if (section == null)
					continue;

				// Shifted one pixel up and left so the banner covers the slot border as well as
				// its 16x16 interior.
				int x = leftPos + slot.x - 1;
				int y = topPos + slot.y - 1;
				// The frame comes from wall-clock time, not the frame rate. For example, with 4
				// frames at 1000 ms, 1000 / 150 = 6 and 6 % 4 = 2, so v = 2 × 18 = 36.
				int frame = section.frameCount() <= 1
						? 0
						: (int) ((System.currentTimeMillis() / FRAME_DURATION_MILLIS) % section.frameCount());
				// The texture size is passed as 162 by 18 × frameCount so the pixel v offset
				// selects one frame of the strip.
				guiGraphics.blit(section.texture(), x, y, 0.0F,
						frame * BANNER_HEIGHT, BANNER_WIDTH, BANNER_HEIGHT,
						BANNER_WIDTH, BANNER_HEIGHT * section.frameCount());

				int textWidth = font.width(
						section.title());
				// Dark plate from (x+2, y+2) to (x+textWidth+8, y+16). It leaves three pixels of
				// padding around text drawn at (x+5, y+5).
				guiGraphics.fill(
						x + TEXT_SHADOW_OFFSET + 1,
						y + TEXT_SHADOW_OFFSET + 1,
						x + textWidth + TEXT_SHADOW_OFFSET + 7,
						y + BANNER_HEIGHT - 2,
						TITLE_BACKGROUND_COLOR);
				drawBicolorTitle(guiGraphics, font, section, x + TEXT_SHADOW_OFFSET + 4,
						y + TEXT_SHADOW_OFFSET + 4);
			}
		}
	}

	// Builds a quick recolored title of a section.
	// The first color is a darker version of the main color, rendered first
	// The main color layer is drawn over it, with its top rows recolored in the
	// highlight color
	// Writes the modified text into a temporary frame buffer and converted into a
	// blittable texture through GL,
	// Draws the text which ends up as a rendered painted sprite, like the section
	// background.
	private static void drawBicolorTitle(GuiGraphics guiGraphics, Font font,
			SpacerBanner section, int x, int y) {
		// Both layers render into the same titleTarget and return the same texture id. The shadow
		// must therefore be blitted before the glyph layer is rendered, or it would be
		// overwritten.
		Component title = section.title();
		int textWidth = font.width(title);
		// One extra column and row make room for the shadow layer, which is drawn offset by (1, 1)
		// inside the texture.
		int texWidth = textWidth + 1;
		int texHeight = font.lineHeight + 1;
		int baseColor = 0xFF000000 | section.baseColor();

		// The shadow passes -1 as its highlight, so it stays a single dimmed color.
		int shadowTexture = renderLayerToTexture(font, title, texWidth, texHeight, 1, 1, dimForShadow(baseColor), -1);
		if (shadowTexture != -1)
			blitRawTexture(guiGraphics, shadowTexture, x, y, texWidth, texHeight);

		int glyphTexture = renderLayerToTexture(font, title, texWidth, texHeight, 0, 0, baseColor,
				section.highlightColor());
		if (glyphTexture != -1)
			blitRawTexture(guiGraphics, glyphTexture, x, y, texWidth, texHeight);
	}

	// Calculate x0.25 darker ARGB version of the shadow text
	private static int dimForShadow(int argb) {
		// Keeps alpha and quarters each channel with truncation. For example, 0xFFC08040 becomes
		// 0xFF302010 (192→48, 128→32, 64→16).
		int a = argb & 0xFF000000;
		int r = (int) (((argb >> 16) & 0xFF) * 0.25f);
		int g = (int) (((argb >> 8) & 0xFF) * 0.25f);
		int b = (int) ((argb & 0xFF) * 0.25f);
		return a | (r << 16) | (g << 8) | b;
	}

	// Renders a string at a specific color onto a TextureTarget, and returns a GL
	// texture that can then be drawn with blitRawTexture.
	// If highlightColor is -1, the highlightColor processing is skipped
	private static int renderLayerToTexture(Font font, Component title, int width, int height, int textX, int textY,
			int color, int highlightColor) {
		// A return of -1 means nothing was rendered, and callers then skip the blit.
		if (width <= 0 || height <= 0)
			return -1;

		if (titleTarget == null)
			titleTarget = new TextureTarget(width, height, false, Minecraft.ON_OSX);
		else
			titleTarget.resize(width, height, Minecraft.ON_OSX);

		// Cleared to fully transparent so only glyph pixels carry alpha, which both the highlight
		// blend and the final blit rely on.
		titleTarget.setClearColor(0.0f, 0.0f, 0.0f, 0.0f);
		titleTarget.clear(Minecraft.ON_OSX);
		titleTarget.bindWrite(true);

		Matrix4f savedProjection = RenderSystem.getProjectionMatrix();
		VertexSorting savedSorting = RenderSystem.getVertexSorting();
		// Orthographic projection in the target's own pixels with y running down. The -11000 z
		// translation below places GUI-depth geometry between the 1000 and 21000 clip planes.
		Matrix4f projection = new Matrix4f().setOrtho(0.0f, width, height, 0.0f, 1000.0f, 21000.0f);
		RenderSystem.setProjectionMatrix(projection, VertexSorting.ORTHOGRAPHIC_Z);
		Matrix4fStack modelView = RenderSystem.getModelViewStack();
		modelView.pushMatrix();
		modelView.translation(0.0f, 0.0f, -11000.0f);
		RenderSystem.applyModelViewMatrix();

		Minecraft minecraft = Minecraft.getInstance();
		GuiGraphics innerGraphics = new GuiGraphics(minecraft, minecraft.renderBuffers().bufferSource());
		innerGraphics.drawString(font, title, textX, textY, color, false);
		// Flushing now forces the text into titleTarget before the highlight pass and before the
		// bindings are restored.
		innerGraphics.flush();

		if (highlightColor != -1)
			recolorExistingInk(new Matrix4f(), 0, 0, width, TITLE_HIGHLIGHT_HEIGHT,
					highlightColor);

		// Restores model-view, projection and the main framebuffer, in reverse order of setup, so
		// the rest of the screen renders normally.
		modelView.popMatrix();
		RenderSystem.applyModelViewMatrix();
		RenderSystem.setProjectionMatrix(savedProjection, savedSorting);
		titleTarget.unbindWrite();
		minecraft.getMainRenderTarget().bindWrite(true);
		return titleTarget.getColorTextureId();
	}

	// Fills the existing text ink with the highlight color towards the top of the
	// string
	private static void recolorExistingInk(Matrix4f matrix, int x, int y, int width, int height, int color) {
		float x1 = x;
		float y1 = y;
		float x2 = x + width;
		float y2 = y + height;
		int argb = 0xFF000000 | color;

		RenderSystem.setShader(GameRenderer::getPositionColorShader);
		RenderSystem.enableBlend();
		// Result = quad × destination alpha + destination × (1 − destination alpha). Opaque ink is
		// replaced by the highlight color, while transparent pixels stay unchanged, so only the
		// top rows of the glyphs change color.
		RenderSystem.blendFunc(GlStateManager.SourceFactor.DST_ALPHA, GlStateManager.DestFactor.ONE_MINUS_DST_ALPHA);
		BufferBuilder buffer = Tesselator.getInstance().begin(VertexFormat.Mode.QUADS,
				DefaultVertexFormat.POSITION_COLOR);
		buffer.addVertex(matrix, x1, y1, 0.0f).setColor(argb);
		buffer.addVertex(matrix, x1, y2, 0.0f).setColor(argb);
		buffer.addVertex(matrix, x2, y2, 0.0f).setColor(argb);
		buffer.addVertex(matrix, x2, y1, 0.0f).setColor(argb);
		BufferUploader.drawWithShader(buffer.buildOrThrow());
		RenderSystem.defaultBlendFunc();
	}

	/**
	 * Draws a whole GL texture as one quad at the current pose. V runs from 1 at the top to 0 at
	 * the bottom because framebuffer textures are stored bottom-up, so the text appears upright.
	 */
	private static void blitRawTexture(GuiGraphics guiGraphics, int textureId, int x, int y, int width, int height) {
		Matrix4f matrix = guiGraphics.pose().last().pose();
		float x1 = x;
		float y1 = y;
		float x2 = x + width;
		float y2 = y + height;

		RenderSystem.setShader(GameRenderer::getPositionTexShader);
		RenderSystem.setShaderTexture(0, textureId);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		BufferBuilder buffer = Tesselator.getInstance().begin(VertexFormat.Mode.QUADS,
				DefaultVertexFormat.POSITION_TEX);
		buffer.addVertex(matrix, x1, y1, 0.0f).setUv(0.0f, 1.0f);
		buffer.addVertex(matrix, x1, y2, 0.0f).setUv(0.0f, 0.0f);
		buffer.addVertex(matrix, x2, y2, 0.0f).setUv(1.0f, 0.0f);
		buffer.addVertex(matrix, x2, y1, 0.0f).setUv(1.0f, 1.0f);
		BufferUploader.drawWithShader(buffer.buildOrThrow());
		RenderSystem.disableBlend();
	}

	@SubscribeEvent
	static void onMousePressed(ScreenEvent.MouseButtonPressed.Pre event) {
		if (event.getScreen() instanceof CreativeModeInventoryScreen screen) {
			Slot hovered = findHoveredSlot(screen, event.getMouseX(), event.getMouseY());
			// Clicks on a spacer slot are canceled, so spacers can't be picked up or moved.
			if (hovered != null && isBannerSpacer(hovered.getItem()))
				event.setCanceled(true);
		}
	}

	@SubscribeEvent
	static void onKeyPressed(ScreenEvent.KeyPressed.Pre event) {
		if (event.getScreen() instanceof CreativeModeInventoryScreen screen) {
			MouseHandler mouseHandler = Minecraft.getInstance().mouseHandler;
			Window window = Minecraft.getInstance().getWindow();
			// Key events carry no cursor position, so the raw one is scaled to GUI units. For
			// example, a 1920-pixel window with a scaled width of 480 divides by 4.
			double mouseX = mouseHandler.xpos() * window.getGuiScaledWidth() / window.getScreenWidth();
			double mouseY = mouseHandler.ypos() * window.getGuiScaledHeight() / window.getScreenHeight();
			Slot hovered = findHoveredSlot(screen, mouseX, mouseY);
			if (hovered != null && isBannerSpacer(hovered.getItem())) {
				Options options = Minecraft.getInstance().options;
				int keyCode = event.getKeyCode();
				int scanCode = event.getScanCode();
				// Blocks the keys that act on the hovered slot: pick block, drop, offhand swap and
				// every hotbar number key.
				if (options.keyPickItem.matches(keyCode, scanCode) || options.keyDrop.matches(keyCode, scanCode)
						|| options.keySwapOffhand.matches(keyCode, scanCode)) {
					event.setCanceled(true);
					return;
				}
				for (KeyMapping hotbarKey : options.keyHotbarSlots) {
					if (hotbarKey.matches(keyCode, scanCode)) {
						event.setCanceled(true);
						return;
					}
				}
			}
		}
	}

	@SubscribeEvent
	static void onItemTooltip(ItemTooltipEvent event) {
		// Clearing removes every line, including the item name, so no tooltip appears.
		if (isBannerSpacer(event.getItemStack()))
			event.getToolTip().clear();
	}

	private static Slot findHoveredSlot(CreativeModeInventoryScreen screen, double mouseX, double mouseY) {
		int leftPos = (screen.width - TAB_IMAGE_WIDTH) / 2;
		int topPos = (screen.height - TAB_IMAGE_HEIGHT) / 2;
		double x = mouseX - leftPos;
		double y = mouseY - topPos;
		for (Slot slot : screen.getMenu().slots) {
			// Each hit box is 18x18, from one pixel left of and above the slot through 16 pixels
			// past its origin. The first slot containing the point wins, and null means none did.
			if (x >= slot.x - 1 && x < slot.x + 17 && y >= slot.y - 1 && y < slot.y + 17)
				return slot;
		}
		return null;
	}

	private static boolean isBannerSpacer(ItemStack stack) {
		return stack.is(CreateSabersModItems.item("banner_spacer").get());
	}

	private static SpacerBanner bannerFor(ItemStack stack) {
		if (!isBannerSpacer(stack))
			return null;
		CustomModelData tag = stack.get(DataComponents.CUSTOM_MODEL_DATA);
		// The custom model data value indexes the banner table. A stack without it, or with an
		// unmapped value, gets no banner.
		return tag == null ? null : SpacerBannerSection.BANNER_BY_FILLER_INDEX.get(tag.value());
	}
}
