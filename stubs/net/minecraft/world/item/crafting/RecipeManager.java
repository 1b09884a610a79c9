// Stand-in for Minecraft's RecipeManager: loads and finds recipes.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import com.mojang.serialization.JsonOps;
import java.io.Reader;
import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.Level;

public class RecipeManager {
	private final Map<ResourceLocation, RecipeHolder<?>> byName = new LinkedHashMap<>();
	/**
	 * The registries argument is ignored; Minecraft keeps it.
	 */
	public RecipeManager(HolderLookup.Provider registries) {}
	public void load(ResourceManager resources, HolderLookup.Provider registries) {
		byName.clear();
		resources.listResources("recipe", f -> f.getPath().endsWith(".json")).forEach((file, res) -> {
			String path = file.getPath();
			ResourceLocation id = ResourceLocation.fromNamespaceAndPath(file.getNamespace(), path.substring(7, path.length() - 5));
			try (Reader reader = res.openAsReader()) {
				JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
				RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(json.get("type").getAsString()));
				byName.put(id, new RecipeHolder<>(id, serializer.codec().codec().parse(registries.createSerializationContext(JsonOps.INSTANCE), json).getOrThrow()));
			} catch (Exception e) {
				// A failing file is printed to standard error and skipped; Minecraft logs it
				// through its logger.
				System.err.println("Parsing error loading recipe " + id + ": " + e);
			}
		});
	}
	public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
		return byName.values().stream().filter(h -> h.value().getType() == type).map(h -> (RecipeHolder<T>) h).toList();
	}
	public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
		return input.isEmpty() ? Optional.empty() : getAllRecipesFor(type).stream().filter(h -> h.value().matches(input, level)).findFirst();
	}
	public Optional<RecipeHolder<?>> byKey(ResourceLocation id) { return Optional.ofNullable(byName.get(id)); }
	public Collection<RecipeHolder<?>> getRecipes() { return byName.values(); }
}
