/*
 * Checks that loading the mod through the host registers its content and that its data formats
 * survive a round trip. One test matches the create_sabers item ids against the mod's own item
 * lookup, then checks the saber table block, its block entity type and three game rules that start
 * true. Another resolves each old colour-suffixed saber id to its current item. Two more push a
 * saber activation and a saber table recipe through the save, JSON and network codecs and compare
 * what comes back, using the server's registry access.
 */
package bridetia.createsabers;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import bridetia.createsabers.block.SaberTableBlock;
import bridetia.createsabers.init.CreateSabersModBlockEntities;
import bridetia.createsabers.init.CreateSabersModDataComponents;
import bridetia.createsabers.init.CreateSabersModGameRules;
import bridetia.createsabers.init.CreateSabersModItems;
import bridetia.createsabers.item.SaberActivation;
import bridetia.createsabers.recipe.SaberTableRecipe;

import io.netty.buffer.Unpooled;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** The mod as the loader loads it. */
class ModLoadTest extends HostTest {
	@Test
	void loadingRegistersItemsBlockEntityAndRules() {
		// These thirteen ids must agree with the count below, so a new item means adding its id
		// here and raising that count.
		List<String> ids = List.of("brass_saber", "zinc_saber", "copper_saber", "brass_saber_galaxy", "double_brass_saber",
				"double_zinc_saber", "double_copper_saber", "saber_engine", "saber_engine_incomplete", "amethyst_dust",
				"kyber_crystal", "saber_table", "banner_spacer");
		// Filtering on the namespace keeps vanilla and other loaded mods out of the total.
		assertEquals(13, BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals("create_sabers")).count());
		for (String id : ids)
			assertSame(CreateSabersModItems.item(id).get(), BuiltInRegistries.ITEM.get(CreateSabersMod.asResource(id)), id);
		assertInstanceOf(SaberTableBlock.class, BuiltInRegistries.BLOCK.get(CreateSabersMod.asResource("saber_table")));
		assertSame(CreateSabersModBlockEntities.SABER_TABLE.get(), BuiltInRegistries.BLOCK_ENTITY_TYPE.get(CreateSabersMod.asResource("saber_table")));
		// Rules are read from the running server, so these are the values the rules start with.
		assertTrue(server.getGameRules().getBoolean(CreateSabersModGameRules.SABERS_SET_FIRE));
		assertTrue(server.getGameRules().getBoolean(CreateSabersModGameRules.SABERS_SET_EFFECTS));
		assertTrue(server.getGameRules().getBoolean(CreateSabersModGameRules.SABER_SOUND));
	}

	@Test
	void legacyColourIdsResolveToCurrentSabers() {
		// Six sabers times nine colours times two suffixes gives 108; the final count proves every
		// loop body ran.
		int resolved = 0;
		for (String saber : List.of("brass_saber", "zinc_saber", "copper_saber", "double_brass_saber", "double_zinc_saber", "double_copper_saber"))
			for (String colour : List.of("white", "black", "blue", "lime", "yellow", "orange", "red", "pink", "purple"))
				for (String suffix : List.of("", "_off")) {
					// An old id such as brass_saber_red_off must give the plain current item.
					assertSame(CreateSabersModItems.item(saber).get(), BuiltInRegistries.ITEM.get(CreateSabersMod.asResource(saber + "_" + colour + suffix)));
					resolved++;
				}
		assertEquals(108, resolved);
	}

	@Test
	void activationSurvivesSavingAndTheNetwork() {
		// Off with a key set, so both fields must survive rather than falling back to a default.
		SaberActivation activation = new SaberActivation(false, Optional.of(UUID.randomUUID()));
		ItemStack saber = stack("zinc_saber");
		saber.set(CreateSabersModDataComponents.SABER_ACTIVATION.get(), activation);
		// save then parse uses the persistent codec with registry access, the path a stack takes
		// through saved data.
		ItemStack loaded = ItemStack.parse(server.registryAccess(), saber.save(server.registryAccess())).orElseThrow();
		assertEquals(activation, loaded.get(CreateSabersModDataComponents.SABER_ACTIVATION.get()));

		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), server.registryAccess());
		// The decode reads the same buffer just written, so encode and decode must be symmetric.
		SaberActivation.STREAM_CODEC.encode(buf, activation);
		assertEquals(activation, SaberActivation.STREAM_CODEC.decode(buf));
		// {"on":true} with no key must equal DEFAULT, so an absent key decodes to DEFAULT's key.
		assertEquals(SaberActivation.DEFAULT, SaberActivation.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString("{\"on\":true}")).getOrThrow());
	}

	@Test
	void recipeDecodesFromJsonAndSurvivesTheNetwork() {
		// CODEC is a map codec; codec() wraps it to parse a standalone JSON object, and the
		// ingredient array becomes the orbit ingredients in order.
		SaberTableRecipe recipe = SaberTableRecipe.CODEC.codec().parse(JsonOps.INSTANCE, JsonParser.parseString("""
				{"item": "create_sabers:saber_engine", "processing_time": 40,
				 "ingredient": [{"item": "create_sabers:kyber_crystal", "color_source": true}, {"item": "create_sabers:amethyst_dust"}],
				 "results": {"id": "create_sabers:brass_saber", "chance": 25}}""")).getOrThrow();
		assertEquals(40, recipe.getProcessingTime());
		assertTrue(recipe.getOrbitIngredients().get(0).colorSource());
		// The second ingredient omits color_source, which then reads as false.
		assertFalse(recipe.getOrbitIngredients().get(1).colorSource());

		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), server.registryAccess());
		SaberTableRecipe.STREAM_CODEC.encode(buf, recipe);
		SaberTableRecipe sent = SaberTableRecipe.STREAM_CODEC.decode(buf);
		// The decoded main item must be the same registered Item instance, not merely an equal
		// one.
		assertSame(recipe.getMainItem(), sent.getMainItem());
		assertEquals(recipe.getResult(), sent.getResult());
		assertEquals(40, sent.getProcessingTime());
		assertTrue(sent.getOrbitIngredients().get(0).colorSource());
		// After the trip the second ingredient still accepts amethyst dust.
		assertTrue(sent.getOrbitIngredients().get(1).ingredient().test(stack("amethyst_dust")));
	}
}
