/*
 * Declares three boolean game rules, each defaulting to true, registered with vanilla GameRules
 * when this class initializes.
 */
package bridetia.createsabers.init;

import net.minecraft.world.level.GameRules;

public class CreateSabersModGameRules {
	public static final GameRules.Key<GameRules.BooleanValue> SABERS_SET_FIRE =
			GameRules.register("saberSetsFire", GameRules.Category.MISC, GameRules.BooleanValue.create(true));
	public static final GameRules.Key<GameRules.BooleanValue> SABERS_SET_EFFECTS =
			GameRules.register("saberSetsEffects", GameRules.Category.MISC, GameRules.BooleanValue.create(true));
	public static final GameRules.Key<GameRules.BooleanValue> SABER_SOUND =
			GameRules.register("saberSound", GameRules.Category.MISC, GameRules.BooleanValue.create(true));

	/**
	 * The body is empty. Calling it only forces the class to load, so the static rule
	 * registrations above run before anything reads them.
	 */
	public static void init() {
	}
}
