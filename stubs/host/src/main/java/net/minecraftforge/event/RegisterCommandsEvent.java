// Stand-in for Forge's RegisterCommandsEvent: fired when the server registers its commands.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCommandsEvent extends Event {
}
