// Stand-in for the Forge event bus's Event: the base of every event.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;
    private Result result = Result.DEFAULT;

    public boolean isCancelable() { return false; }

    public boolean isCanceled() { return canceled; }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new UnsupportedOperationException("Not cancelable: " + getClass().getName());
        canceled = cancel;
    }

    /** Whether the event's result means anything (a listener may allow or deny what it is about). */
    public boolean hasResult() { return false; }

    public Result getResult() { return result; }

    public void setResult(Result value) { result = value; }

    /** What a listener decided: deny, leave it to the game, or allow. */
    public enum Result { DENY, DEFAULT, ALLOW }
}
