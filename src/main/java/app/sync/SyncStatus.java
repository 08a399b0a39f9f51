package app.sync;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

// Shared sync flag, readable directly or observed as a flow.
public abstract class SyncStatus {
    /**
     * Volatile, so a write on one thread is visible to readers on others.
     */
    public static volatile boolean syncing;
    public static final MutableStateFlow<Boolean> syncingState =
            StateFlowKt.MutableStateFlow(false);
    /** Whether sync needs the user to sign in again; the time clock's sign-in prompt shows while it is true. */
    public static final MutableStateFlow<Boolean> signInRequired =
            StateFlowKt.MutableStateFlow(false);
}
