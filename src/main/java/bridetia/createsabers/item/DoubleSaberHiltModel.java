/*
 * Extends the single hilt by reading a second light part, with its cap and shell, from the baked
 * root. It poses that part with the same on, off and idle states after the parent has reset every
 * part and posed the first blade. The constructor looks the part up by the name "light2", so
 * createBodyLayer must create it under that name.
 */
package bridetia.createsabers.item;

import bridetia.createsabers.CreateSabersMod;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.AnimationState;

/**
 * Double saber hilt: a longer handle with a second light part at its other end, turned over so
 * its blade points the other way.
 */
public class DoubleSaberHiltModel extends SaberHiltModel {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(CreateSabersMod.asResource("double_saber_hilt"), "main");

	public final ModelPart light2;
	public final ModelPart light2Cap;
	public final ModelPart light2Shell;

	public DoubleSaberHiltModel(ModelPart root) {
		super(root);
		this.light2 = handle.getChild("light2");
		this.light2Cap = light2.getChild("light2_cap");
		this.light2Shell = light2.getChild("light2_shell");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition handle = mesh.getRoot().addOrReplaceChild("handle",
				CubeListBuilder.create().texOffs(0, 0).addBox(-1F, -16F, -1F, 2F, 16F, 2F), PartPose.ZERO);
		addBlade(handle, "light", PartPose.offset(0F, -16F, 0F));
		// Rotating by PI about X places the second light part at the handle's other end (y 0) and
		// points its blade the opposite way.
		addBlade(handle, "light2", PartPose.offsetAndRotation(0F, 0F, 0F, Mth.PI, 0F, 0F));
		return LayerDefinition.create(mesh, 32, 64);
	}

	@Override
	public void setupItemAnim(AnimationState on, AnimationState off, AnimationState idle, float ageInTicks) {
		// The parent resets every part first; posing light2 afterwards with the same states keeps
		// both blades in step.
		super.setupItemAnim(on, off, idle, ageInTicks);
		poseBlade(light2, on, off, idle, ageInTicks);
	}
}
