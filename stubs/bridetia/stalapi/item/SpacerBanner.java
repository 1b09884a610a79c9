// Stand-in for the maker's library's SpacerBanner (small replacement).
package bridetia.stalapi.item;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public record SpacerBanner(ResourceLocation texture, int width, int height, int frameCount, Component title, int baseColor, int highlightColor) {
}
