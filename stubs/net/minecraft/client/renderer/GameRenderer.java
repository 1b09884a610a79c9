// Stand-in for GameRenderer: core shader getters.
package net.minecraft.client.renderer;

public class GameRenderer {
	public static ShaderInstance getPositionColorShader() { return new ShaderInstance("position_color"); }
	public static ShaderInstance getPositionTexShader() { return new ShaderInstance("position_tex"); }
}
