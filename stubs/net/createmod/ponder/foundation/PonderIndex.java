// Stand-in for Ponder's PonderIndex: registers plugins at once, keeping scenes per component and tag members.
package net.createmod.ponder.foundation;

import java.util.*;
import java.util.function.BiConsumer;

import net.createmod.ponder.api.registration.*;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper.MultiSceneBuilder;
import net.createmod.ponder.api.scene.*;
import net.minecraft.resources.ResourceLocation;

public class PonderIndex {
	public record StoryBoard(ResourceLocation schematic, BiConsumer<SceneBuilder, SceneBuildingUtil> board) {}

	public static final Map<ResourceLocation, List<StoryBoard>> SCENES = new HashMap<>();
	public static final Map<ResourceLocation, Set<ResourceLocation>> TAGS = new HashMap<>();

	public static void addPlugin(PonderPlugin plugin) {
		plugin.registerScenes(components -> new MultiSceneBuilder() {
			public MultiSceneBuilder addStoryBoard(String path, BiConsumer<SceneBuilder, SceneBuildingUtil> board) {
				for (var c : components) SCENES.computeIfAbsent(c, k -> new ArrayList<>()).add(new StoryBoard(ResourceLocation.fromNamespaceAndPath(plugin.getModId(), path), board));
				return this;
			}
		});
		plugin.registerTags(tag -> new PonderTagRegistrationHelper.Tag<>() {
			public PonderTagRegistrationHelper.Tag<ResourceLocation> add(ResourceLocation c) {
				TAGS.computeIfAbsent(tag, k -> new HashSet<>()).add(c);
				return this;
			}
		});
	}
}
