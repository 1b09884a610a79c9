/*
 * Registers an AnimatedHiltTexture with the client texture manager for each of the three hilt
 * textures and every saber colour texture. Those locations then load and tick through the
 * frame-by-frame upload path. The client's texture manager must exist before this runs.
 */
package bridetia.createsabers.item;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public final class AnimatedHiltTextureRegistrar {
    private AnimatedHiltTextureRegistrar() {
    }

    public static void register(Minecraft minecraft) {
        register(minecraft, AnimatedSaberItem.BRASS_TEXTURE);
        register(minecraft, AnimatedSaberItem.ZINC_TEXTURE);
        register(minecraft, AnimatedSaberItem.COPPER_TEXTURE);
        SaberColorTextures.allTextures().forEach(location -> register(minecraft, location));
    }

    private static void register(Minecraft minecraft, ResourceLocation location) {
        minecraft.getTextureManager().register(location, new AnimatedHiltTexture(location));
    }
}
