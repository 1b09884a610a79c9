// Stand-in for Ponder's PonderSceneRegistrationHelper.
package net.createmod.ponder.api.registration;

import java.util.function.BiConsumer;

import net.createmod.ponder.api.scene.*;

public interface PonderSceneRegistrationHelper<T> {
	@SuppressWarnings("unchecked")
	MultiSceneBuilder forComponents(T... components);

	interface MultiSceneBuilder {
		void addStoryBoard(String schematic, BiConsumer<SceneBuilder, SceneBuildingUtil> storyBoard);
	}
}
