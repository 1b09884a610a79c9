// Stand-in for JEI's IRecipeSlotRichTooltipCallback.
package mezz.jei.api.gui.ingredient;

import net.minecraft.network.chat.FormattedText;

public interface IRecipeSlotRichTooltipCallback {
	void onRichTooltip(IRecipeSlotView slot, ITooltipBuilder tooltip);

	/**
	 * Empty here, while JEI's slot view exposes the slot's ingredients.
	 */
	interface IRecipeSlotView {}

	interface ITooltipBuilder {
		void add(FormattedText line);
	}
}
