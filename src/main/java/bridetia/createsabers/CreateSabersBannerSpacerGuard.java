/*
 * Cancels any command whose typed text contains the banner spacer item id anywhere in the string.
 * It reports the same translated "invalid item id" error that item arguments use, so the spacer
 * cannot be named through commands.
 */
package bridetia.createsabers;

import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.CommandEvent;

@EventBusSubscriber(modid = "create_sabers")
public class CreateSabersBannerSpacerGuard {
	private static final String BANNER_SPACER_ID = "create_sabers:banner_spacer";
	private static final DynamicCommandExceptionType UNKNOWN_ITEM = new DynamicCommandExceptionType(
			id -> Component.translatableEscape("argument.item.id.invalid", id));

	@SubscribeEvent
	static void onCommand(CommandEvent event) {
		if (event.getParseResults().getReader().getString().contains(BANNER_SPACER_ID)) {
			event.setCanceled(true);
			event.setException(UNKNOWN_ITEM.create(BANNER_SPACER_ID));
		}
	}
}
