/*
 * Pairs a fixed KeysetHandle with a mutable ready flag, false at first, and a pending handle, null
 * at first.
 */
package app.crypto2;

public final class HandleSlot {
    public final KeysetHandle handle;
    public boolean ready;
    public PendingHandle pending = null;

    public HandleSlot(KeysetHandle handle) {
        this.handle = handle;
    }
}
