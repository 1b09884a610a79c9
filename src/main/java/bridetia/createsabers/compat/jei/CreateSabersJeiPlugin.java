/*
 * JEI entry point that registers the saber table category, then hands later recipe and catalyst
 * registration to that same category object. The stored category is set only in
 * registerCategories, so the other two registration methods rely on that call coming first.
 */
package bridetia.createsabers.compat.jei;

import bridetia.createsabers.CreateSabersMod;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;

@JeiPlugin
public class CreateSabersJeiPlugin implements IModPlugin {

    /**
     * Identifies this plugin to JEI.
     */
    private static final ResourceLocation UID = CreateSabersMod.asResource("jei_plugin");

    private SaberTableJeiCategory saberTableCategory;

    @Override
    public ResourceLocation getPluginUid() {
        return UID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        this.saberTableCategory = SaberTableJeiCategory.create();
        registration.addRecipeCategories(saberTableCategory);
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        this.saberTableCategory.registerRecipes(registration);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        this.saberTableCategory.registerCatalysts(registration);
    }
}
