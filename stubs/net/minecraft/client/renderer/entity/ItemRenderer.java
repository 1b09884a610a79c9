// Stand-in for ItemRenderer: item model JSON facts (a missing vanilla model is flat unless under block/); plain draws recorded.
package net.minecraft.client.renderer.entity;

import com.google.gson.*;
import com.mojang.blaze3d.vertex.PoseStack;
import java.io.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.*;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import org.joml.Matrix4f;

public class ItemRenderer {
	public record Draw(ItemStack stack, ItemDisplayContext context, Matrix4f pose) {}
	private record Model(boolean isGui3d, boolean isCustomRenderer) implements BakedModel {}
	public final List<Draw> draws = new ArrayList<>();
	private final Map<Item, BakedModel> models = new HashMap<>();

	public BakedModel getModel(ItemStack stack, Level level, LivingEntity entity, int seed) { return models.computeIfAbsent(stack.getItem(), this::bake); }

	/**
	 * Builds no quads and only follows the model JSON parent chain for gui_light; a model that
	 * can't be found counts as 3D only under block/.
	 */
	private BakedModel bake(Item item) {
		ResourceLocation at = BuiltInRegistries.ITEM.getKey(item);
		at = ResourceLocation.fromNamespaceAndPath(at.getNamespace(), "item/" + at.getPath());
		String light = null;
		while (true) {
			String path = at.getPath();
			if (path.equals("builtin/entity")) return new Model(true, true);
			Optional<Resource> r = path.startsWith("builtin/") ? Optional.empty()
					: Minecraft.getInstance().getResourceManager().getResource(ResourceLocation.fromNamespaceAndPath(at.getNamespace(), "models/" + path + ".json"));
			if (r.isEmpty()) return new Model(light != null ? !light.equals("front") : path.startsWith("block/"), false);
			JsonObject json;
			try (Reader in = r.get().openAsReader()) {
				json = JsonParser.parseReader(in).getAsJsonObject();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			if (light == null && json.has("gui_light")) light = json.get("gui_light").getAsString();
			if (!json.has("parent")) return new Model(!"front".equals(light), false);
			at = ResourceLocation.parse(json.get("parent").getAsString());
		}
	}

	public void render(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack pose, MultiBufferSource buffer, int light, int overlay, BakedModel model) {
		if (stack.isEmpty()) return;
		pose.pushPose();
		// No display transform for the context is applied before this shift, unlike the game.
		pose.translate(-0.5, -0.5, -0.5);
		if (model.isCustomRenderer()) IClientItemExtensions.of(stack).getCustomRenderer().renderByItem(stack, context, pose, buffer, light, overlay);
		else draws.add(new Draw(stack.copy(), context, new Matrix4f(pose.last().pose())));
		pose.popPose();
	}
}
