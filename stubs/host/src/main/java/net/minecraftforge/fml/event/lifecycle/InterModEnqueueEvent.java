// Stand-in for FML's InterModEnqueueEvent: one of the start-up stages.
package net.minecraftforge.fml.event.lifecycle;

public class InterModEnqueueEvent extends ParallelDispatchEvent {
}
