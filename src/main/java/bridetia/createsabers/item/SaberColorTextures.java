/*
 * Maps each saber tier's base texture to color-specific blade textures, keyed by exact dye RGB.
 * The renderer calls lookup with its own tier texture and the stack's dye, and falls back to
 * tinting when the result is null. allTextures flattens every entry into a single list.
 */
package bridetia.createsabers.item;

import java.util.Collection;
import java.util.Map;

import bridetia.createsabers.CreateSabersMod;

import net.minecraft.resources.ResourceLocation;

/** Color-specific blade textures per saber tier, keyed by exact dye rgb. */
final class SaberColorTextures {
    /**
     * Tier keys match by ResourceLocation equality with the renderer's texture. Map.of builds
     * immutable maps and throws at class load on duplicate keys.
     */
    private static final Map<ResourceLocation, Map<Integer, ResourceLocation>> BY_TIER = Map.of(
            AnimatedSaberItem.BRASS_TEXTURE,
                    Map.of(
                            0x1D1D21,
                                    CreateSabersMod.asResource("textures/block/sabers/color/brass/black.png"),
                            0xB02E26,
                                    CreateSabersMod.asResource("textures/block/sabers/color/brass/red.png"),
                            0xFED83D,
                                    CreateSabersMod.asResource("textures/block/sabers/color/brass/yellow.png")),
            AnimatedSaberItem.ZINC_TEXTURE,
                    Map.of(
                            0x1D1D21,
                                    CreateSabersMod.asResource("textures/block/sabers/color/zinc/black.png"),
                            0xB02E26,
                                    CreateSabersMod.asResource("textures/block/sabers/color/zinc/red.png"),
                            0xFED83D,
                                    CreateSabersMod.asResource("textures/block/sabers/color/zinc/yellow.png")),
            AnimatedSaberItem.COPPER_TEXTURE,
                    Map.of(
                            0x1D1D21,
                                    CreateSabersMod.asResource("textures/block/sabers/color/copper/black.png"),
                            0xB02E26,
                                    CreateSabersMod.asResource("textures/block/sabers/color/copper/red.png"),
                            0xFED83D,
                                    CreateSabersMod.asResource("textures/block/sabers/color/copper/yellow.png")));

    private SaberColorTextures() {}

    /**
     * Returns null for a null dye, an unknown tier (via the empty map) or an unlisted color. Alpha
     * is masked off first, so 0xFFB02E26 matches 0xB02E26.
     */
    static ResourceLocation lookup(ResourceLocation tierTexture, Integer rgb) {
        if (rgb == null) return null;
        return BY_TIER.getOrDefault(tierTexture, Map.of()).get(rgb & 0xFFFFFF);
    }

    /**
     * Nine textures, three per tier. Order is unspecified, because Map.of iteration order is
     * unspecified.
     */
    static Collection<ResourceLocation> allTextures() {
        return BY_TIER.values().stream().flatMap(m -> m.values().stream()).toList();
    }
}
