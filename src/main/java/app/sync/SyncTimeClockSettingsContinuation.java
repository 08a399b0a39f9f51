/*
 * Carries the suspended state of TimeClockSync.pullSettingsRows, keeping the puller, row iterator,
 * current settings row and a count so iteration picks up where it paused.
 */
package app.sync;

import com.example.ellevel.data.sync.SbTimeClockSettingsRow;

import java.util.Iterator;

public final class SyncTimeClockSettingsContinuation extends u6.ContinuationImpl {
    public SyncPuller puller;
    public Iterator<?> iterator;
    public SbTimeClockSettingsRow row;
    public int count;
    public Object result;
    public int label;
    public SyncTimeClockSettingsContinuation(s6.Continuation continuation) {
        super(continuation);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit keeps the step in the lower bits; the call re-enters with three
        // nulls and this object.
        this.label |= Integer.MIN_VALUE;
        return com.example.ellevel.data.sync.TimeClockSync.pullSettingsRows(null, null, null, this);
    }
}
