package bridetia.createsabers.potion;

import bridetia.createsabers.CreateSabersMod;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Harmful effect that slows the entity while it lasts.
 */
public class ScatteredZincMobEffect extends MobEffect {

    public ScatteredZincMobEffect() {
        super(MobEffectCategory.HARMFUL, -6710887);
        // -0.3 of the total: a slowed entity moves at 70% of its speed.
        addAttributeModifier(Attributes.MOVEMENT_SPEED, CreateSabersMod.asResource("scattered_zinc"), -0.3,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }

    @Override
    public String getDescriptionId() {
        return "effect.create_sabers.scattered_zinc";
    }
}
