// Stand-in for Minecraft's PackType: client assets or server data.
package net.minecraft.server.packs;

public enum PackType {
	CLIENT_RESOURCES, SERVER_DATA;
	public String getDirectory() { return this == CLIENT_RESOURCES ? "assets" : "data"; }
}
