/*
 * Immutable Step holding one pause length in milliseconds; equals, hashCode and toString depend
 * only on that length, so two pauses of 500 ms compare equal and hash alike.
 */
package app.callbacks;

public final class PauseAction implements Step {
    public final long durationMs;

    public PauseAction(long durationMs) {
        this.durationMs = durationMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PauseAction)) {
            return false;
        }
        return this.durationMs == ((PauseAction) other).durationMs;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.durationMs);
    }

    @Override
    public final String toString() {
        return "Pause(ms=" + this.durationMs + ")";
    }
}
