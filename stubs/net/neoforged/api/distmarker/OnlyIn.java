// Stand-in for NeoForge's @OnlyIn: nothing strips side-only code here.
package net.neoforged.api.distmarker;

public @interface OnlyIn {
	Dist value();
}
