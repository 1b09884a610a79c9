// Stand-in for Ponder's PonderIndex: keeps the storyboards per component and the components per tag.
package net.createmod.ponder.foundation;

import java.util.*;
import java.util.function.BiConsumer;

import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.scene.*;
import net.minecraft.resources.ResourceLocation;

public class PonderIndex {
	public static final Map<ResourceLocation, List<BiConsumer<SceneBuilder, SceneBuildingUtil>>> SCENES = new HashMap<>();
	public static final Map<ResourceLocation, Set<ResourceLocation>> TAGS = new HashMap<>();

	public static void addPlugin(PonderPlugin plugin) {
		// The schematic is ignored here; Ponder loads it as the scene's starting structure.
		plugin.registerScenes(components -> (schematic, board) -> { for (var c : components) SCENES.computeIfAbsent(c, k -> new ArrayList<>()).add(board); });
		plugin.registerTags(tag -> c -> TAGS.computeIfAbsent(tag, k -> new HashSet<>()).add(c));
	}
}
