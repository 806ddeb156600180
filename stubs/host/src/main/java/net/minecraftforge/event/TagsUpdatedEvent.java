// Stand-in for Forge's TagsUpdatedEvent: fired once the tags are loaded.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class TagsUpdatedEvent extends Event {
}
