/*
 * Registers the Create Ponder content for the create_sabers namespace. One storyboard is shared by
 * the saber table and the kyber crystal, and the saber table is added to Create's kinetic
 * appliances tag so it is listed with other machines that take rotation.
 */
package bridetia.createsabers.ponder;

import com.simibubi.create.infrastructure.ponder.AllCreatePonderTags;

import bridetia.createsabers.CreateSabersMod;

import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.createmod.ponder.api.registration.PonderTagRegistrationHelper;
import net.minecraft.resources.ResourceLocation;

public class CreateSabersPonderPlugin implements PonderPlugin {
    @Override
    public String getModId() {
        return "create_sabers";
    }

    @Override
    public void registerScenes(PonderSceneRegistrationHelper<ResourceLocation> helper) {
        // Both component ids open the same "saber_table" scene, so a ponder on either item plays
        // this one storyboard.
        helper.forComponents(
                        CreateSabersMod.asResource("saber_table"),
                        CreateSabersMod.asResource("kyber_crystal")
                )
                .addStoryBoard("saber_table", SaberTableScenes::saberTable);
    }

    @Override
    public void registerTags(PonderTagRegistrationHelper<ResourceLocation> helper) {
        // Only the table joins the tag; the kyber crystal is reachable through the scene
        // registration above but is not grouped here.
        helper.addToTag(AllCreatePonderTags.KINETIC_APPLIANCES)
                .add(CreateSabersMod.asResource("saber_table"));
    }
}
