/*
 * Counts outstanding blocks for a DelayStep owner. tryBlock adds one while blocking is enabled,
 * and release removes one. A release that would take the count below zero is rejected. Both
 * methods lock the instance, so reading disabled and changing the count happen as one step.
 */
package app.sync3;

import steps.DelayStep;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class BlockCounter {
    public final DelayStep owner;

    public final AtomicInteger blockCount;
    public final AtomicBoolean disabled;

    public BlockCounter(DelayStep owner) {
        this.owner = owner;
        blockCount = new AtomicInteger(0);
        disabled = new AtomicBoolean(false);
    }

    // Registers one more blocker unless blocking has been disabled.
    public final boolean tryBlock() {
        synchronized(this) {
            // If disabled is true the count is left unchanged and false is returned, so the caller
            // has nothing to release.
            if (!disabled.get()) {
                blockCount.incrementAndGet();
                return true;
            }
            return false;
        }
    }

    /**
     * Does not check disabled, so blocks taken before blocking was disabled can still be released.
     */
    public final void release() {
        synchronized(this) {
            // Starting at 1, one release gives 0. A second release gives -1 and throws, and the
            // count stays at -1 because the decrement is not undone.
            if (blockCount.decrementAndGet() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }
}
