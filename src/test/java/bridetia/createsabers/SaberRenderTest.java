/*
 * Draws saber stacks through the client's item renderer into a recording buffer source and
 * inspects the recorded vertices for each render type. Helpers give a stack a lit activation with
 * a fresh key, draw it in a display context, gather vertices by render type name, and measure
 * blade length as the vertical extent of the eyes vertices. Tests check hilt and blade light and
 * vertex counts, dye textures against tints, the galaxy blade's render type, the blocking pose by
 * context, blade extension over time and uploads of the animated hilt texture.
 */
package bridetia.createsabers;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import com.mojang.blaze3d.platform.TextureUtil;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import bridetia.createsabers.init.CreateSabersModDataComponents;
import bridetia.createsabers.item.AnimatedSaberItem;
import bridetia.createsabers.item.SaberActivation;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;

import org.junit.jupiter.api.Test;

/** Sabers drawn through the host's item renderer, and the animated hilt textures. */
class SaberRenderTest extends HostTest {
	/**
	 * Light passed to every draw; hilt vertices must keep it unchanged, which sets them apart from
	 * the blade's value.
	 */
	static final int LIGHT = 0x100010;

	static ItemStack keyed(String id) {
		ItemStack saber = stack(id);
		// A lit stack with a random key; the extension test shows such a stack starts short and
		// grows.
		saber.set(CreateSabersModDataComponents.SABER_ACTIVATION.get(), new SaberActivation(true, Optional.of(UUID.randomUUID())));
		return saber;
	}

	static MultiBufferSource.BufferSource draw(ItemStack saber, ItemDisplayContext context) {
		MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
		// The model is resolved for this stack with no entity and seed 0, then passed to render.
		client.getItemRenderer().render(saber, context, false, new PoseStack(), buffers, LIGHT, 0,
				client.getItemRenderer().getModel(saber, client.level, null, 0));
		return buffers;
	}

	static List<BufferBuilder.Vertex> vertices(MultiBufferSource.BufferSource buffers, String type) {
		// Matches on the render type's name only, so buffers with any texture are merged.
		return buffers.buffers.entrySet().stream().filter(e -> e.getKey().name().equals(type))
				.flatMap(e -> e.getValue().vertices.stream()).toList();
	}

	static float bladeLength(MultiBufferSource.BufferSource buffers) {
		List<BufferBuilder.Vertex> blade = vertices(buffers, "eyes");
		// Highest minus lowest blade y; with no blade vertices both ends fall back to 0, giving 0.
		return (float) (blade.stream().mapToDouble(v -> v.y).max().orElse(0) - blade.stream().mapToDouble(v -> v.y).min().orElse(0));
	}

	@Test
	void litSaberDrawsSolidHiltThenFullBrightBlade() {
		for (String id : List.of("brass_saber", "double_brass_saber")) {
			MultiBufferSource.BufferSource buffers = draw(keyed(id), ItemDisplayContext.FIRST_PERSON_RIGHT_HAND);
			List<BufferBuilder.Vertex> hilt = buffers.buffers.get(RenderType.entityCutoutNoCull(AnimatedSaberItem.BRASS_TEXTURE)).vertices;
			assertFalse(hilt.isEmpty());
			// The blade uses 0xF000F0, the packed full-bright light, so it glows whatever the
			// passed light.
			assertTrue(hilt.stream().allMatch(v -> v.light == LIGHT));
			List<BufferBuilder.Vertex> blade = buffers.buffers.get(RenderType.eyes(AnimatedSaberItem.BRASS_TEXTURE)).vertices;
			assertTrue(blade.stream().allMatch(v -> v.light == 0xF000F0));
			// Light part, then cap and shell per blade: the double saber has twice the blade.
			assertEquals(id.startsWith("double") ? 2 * 24 * 3 : 24 * 3, blade.size());
		}
		// The GUI draw must also yield entity_translucent_emissive vertices.
		assertFalse(vertices(draw(keyed("brass_saber"), ItemDisplayContext.GUI), "entity_translucent_emissive").isEmpty());
	}

	@Test
	void listedDyeUsesItsTextureOtherDyesTint() {
		ItemStack red = keyed("zinc_saber");
		// Red is a dye with its own texture, so the draw must bind the zinc red colour texture.
		red.set(DataComponents.DYED_COLOR, new DyedItemColor(DyeColor.RED.getTextureDiffuseColor(), false));
		assertTrue(draw(red, ItemDisplayContext.GUI).buffers.keySet().stream()
				.anyMatch(t -> t.texture() != null && t.texture().getPath().equals("textures/block/sabers/color/zinc/red.png")));
		ItemStack blue = keyed("double_zinc_saber");
		blue.set(DataComponents.DYED_COLOR, new DyedItemColor(0x3366CC, false));
		// 0x3366CC is no dye colour, so it shows as vertex tint with full alpha, 0xFF3366CC.
		assertTrue(vertices(draw(blue, ItemDisplayContext.GUI), "entity_translucent_emissive").stream().anyMatch(v -> v.color == 0xFF3366CC));
	}

	@Test
	void galaxyBladeIsEndGatewayBoxes() {
		MultiBufferSource.BufferSource buffers = draw(keyed("brass_saber_galaxy"), ItemDisplayContext.GUI);
		// Three boxes of 24 vertices (six faces of four) on the end_gateway type.
		assertEquals(3 * 24, vertices(buffers, "end_gateway").size());
	}

	@Test
	void blockingPoseOnlyInFirstPerson() {
		ItemStack saber = keyed("copper_saber");
		float[] rest = new float[2], blocking = new float[2];
		ItemDisplayContext[] contexts = {ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND};
		// The first hilt vertex's x is taken at rest, then again while the client player uses the
		// saber; only first person may move.
		for (int i = 0; i < 2; i++) rest[i] = vertices(draw(saber, contexts[i]), "entity_cutout_no_cull").get(0).x;
		client.player.setItemInHand(InteractionHand.MAIN_HAND, saber);
		client.player.startUsingItem(InteractionHand.MAIN_HAND);
		for (int i = 0; i < 2; i++) blocking[i] = vertices(draw(saber, contexts[i]), "entity_cutout_no_cull").get(0).x;
		client.player.stopUsingItem();
		assertNotEquals(rest[0], blocking[0], 1e-4);
		assertEquals(rest[1], blocking[1], 1e-6);
	}

	@Test
	void keylessStackRestsWhileAFreshlyLitOneExtends() {
		// A stack with no key set draws its blade at rest length, the reference for the lit one.
		float rest = bladeLength(draw(stack("brass_saber"), ItemDisplayContext.FIRST_PERSON_RIGHT_HAND));
		ItemStack lit = keyed("brass_saber");
		float start = bladeLength(draw(lit, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND));
		tick(20);
		assertTrue(start < rest / 2);
		// Freshly lit, the blade starts under half that length and is within 5% of it after 20
		// ticks.
		assertEquals(rest, bladeLength(draw(lit, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND)), rest * 0.05f);
	}

	@Test
	void hiltTexturesAdvanceByTheirFrameTime() {
		AbstractTexture hilt = client.getTextureManager().byPath.get(AnimatedSaberItem.ZINC_TEXTURE);
		// prepared records uploads as arrays starting with the texture id; counting earlier ones
		// isolates uploads made during the ticks.
		long before = TextureUtil.prepared.stream().filter(p -> p[0] == hilt.getId()).count();
		tick(4);
		List<int[]> uploads = TextureUtil.prepared.stream().filter(p -> p[0] == hilt.getId()).skip(before).toList();
		// Four ticks give two uploads of the zinc hilt; the first carries the id, 0, 32 and 64.
		assertEquals(2, uploads.size());
		assertArrayEquals(new int[] {hilt.getId(), 0, 32, 64}, uploads.get(0));
	}
}
