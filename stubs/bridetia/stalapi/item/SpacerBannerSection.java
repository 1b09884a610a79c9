// Stand-in for the maker's library's SpacerBannerSection (small replacement).
package bridetia.stalapi.item;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.*;
import net.minecraft.world.item.CreativeModeTab.Output;
import net.minecraft.world.item.component.CustomModelData;

public class SpacerBannerSection {
	public static final Map<Integer, SpacerBanner> BANNER_BY_FILLER_INDEX = new HashMap<>();
	static int accepted;

	public static void clear(Supplier<? extends Item> spacer) { BANNER_BY_FILLER_INDEX.clear(); accepted = 0; }

	// From a fresh row: a row of spacers (the first carries the banner), the body, then spacers to the row's end.
	public static void addSection(Output out, Supplier<? extends Item> spacer, int rowWidth, int[] fillerIndex, SpacerBanner banner, Consumer<Output> body) {
		Output counting = (stack, visibility) -> { accepted++; out.accept(stack, visibility); };
		Runnable addSpacer = () -> {
			ItemStack stack = new ItemStack(spacer.get());
			stack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(fillerIndex[0]++));
			counting.accept(stack);
		};
		while (accepted % rowWidth != 0) addSpacer.run();
		BANNER_BY_FILLER_INDEX.put(fillerIndex[0], banner);
		for (int i = 0; i < rowWidth; i++) addSpacer.run();
		body.accept(counting);
		while (accepted % rowWidth != 0) addSpacer.run();
	}
}
