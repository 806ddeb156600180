// Stand-in for the Forge event bus's Event: the base of every event.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCancelable() { return false; }

    public boolean isCanceled() { return canceled; }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new UnsupportedOperationException("Not cancelable: " + getClass().getName());
        canceled = cancel;
    }
}
