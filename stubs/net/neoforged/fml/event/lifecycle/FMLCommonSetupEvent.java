// Stand-in for FML's FMLCommonSetupEvent (posted by ModLoader).
package net.neoforged.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {}
