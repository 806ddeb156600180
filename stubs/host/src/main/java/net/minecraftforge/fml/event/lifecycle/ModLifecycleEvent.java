// Stand-in for FML's ModLifecycleEvent: a start-up stage event on the mod's own bus.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class ModLifecycleEvent extends Event {
}
