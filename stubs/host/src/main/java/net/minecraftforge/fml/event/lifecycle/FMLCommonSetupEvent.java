// Stand-in for FML's FMLCommonSetupEvent: one of the start-up stages.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
