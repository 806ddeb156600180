// Stand-in for FML's InterModProcessEvent: one of the start-up stages.
package net.minecraftforge.fml.event.lifecycle;

public class InterModProcessEvent extends ParallelDispatchEvent {
}
