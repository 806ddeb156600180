// Stand-in for the Forge event bus's GenericEvent: an event about one type of object.
package net.minecraftforge.eventbus.api;

public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) { this.type = type; }

    public Class<T> getGenericType() { return type; }
}
