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
 * Saber hilt: a handle holding the light part, which carries the blade cap and its shell. The
 * blade grows out of the light part when switched on and shrinks back when switched off.
 */
public class SaberHiltModel {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(CreateSabersMod.asResource("saber_hilt"), "main");
	private static final float EXTEND_TICKS = 10F;

	private final ModelPart root;
	public final ModelPart handle;
	public final ModelPart light;
	public final ModelPart lightCap;
	public final ModelPart lightShell;

	public SaberHiltModel(ModelPart root) {
		this.root = root;
		this.handle = root.getChild("handle");
		this.light = handle.getChild("light");
		this.lightCap = light.getChild("light_cap");
		this.lightShell = light.getChild("light_shell");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		addBlade(mesh.getRoot().addOrReplaceChild("handle",
				CubeListBuilder.create().texOffs(0, 0).addBox(-1F, -8F, -1F, 2F, 8F, 2F), PartPose.ZERO), "light", PartPose.offset(0F, -8F, 0F));
		return LayerDefinition.create(mesh, 32, 64);
	}

	/**
	 * Adds a light part to the handle at the given pose, with a 27-pixel blade above it.
	 */
	static void addBlade(PartDefinition handle, String name, PartPose pose) {
		PartDefinition light = handle.addOrReplaceChild(name,
				CubeListBuilder.create().texOffs(8, 0).addBox(-0.5F, -1F, -0.5F, 1F, 1F, 1F), pose);
		light.addOrReplaceChild(name + "_cap", CubeListBuilder.create().texOffs(0, 10).addBox(-1F, -27F, -1F, 2F, 27F, 2F), PartPose.ZERO);
		light.addOrReplaceChild(name + "_shell", CubeListBuilder.create().texOffs(8, 10).addBox(-1.5F, -27.5F, -1.5F, 3F, 28F, 3F), PartPose.ZERO);
	}

	public ModelPart root() {
		return root;
	}

	public void setupItemAnim(AnimationState on, AnimationState off, AnimationState idle, float ageInTicks) {
		root.getAllParts().forEach(ModelPart::resetPose);
		poseBlade(light, on, off, idle, ageInTicks);
	}

	/**
	 * Scales the blade's length with the on or off state, and lets it hum while idling.
	 */
	static void poseBlade(ModelPart light, AnimationState on, AnimationState off, AnimationState idle, float ageInTicks) {
		float extension = 1F;
		if (off.isStarted())
			extension = 1F - elapsed(off, ageInTicks);
		else if (on.isStarted())
			extension = elapsed(on, ageInTicks);
		light.yScale = extension;
		if (idle.isStarted()) {
			float hum = 1F + 0.04F * Mth.sin(ageInTicks * 0.8F);
			light.xScale = hum;
			light.zScale = hum;
		}
	}

	private static float elapsed(AnimationState state, float ageInTicks) {
		state.updateTime(ageInTicks, 1F);
		return Mth.clamp(state.getAccumulatedTime() / 50F / EXTEND_TICKS, 0F, 1F);
	}
}
