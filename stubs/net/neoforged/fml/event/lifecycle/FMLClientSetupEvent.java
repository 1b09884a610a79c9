// Stand-in for FML's FMLClientSetupEvent (posted by Minecraft.bootstrap).
package net.neoforged.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {}
