/*
 * Resume frame for TimeClockRepo.createManualEntry. It carries that method's saved string, a
 * TimeClockEntryEntity and the resume step across each suspension, and calls back into the method
 * with itself.
 */
package app.repository;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.timeclock.TimeClockEntryEntity;

public final class BreakEntryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object stage;
    public Object value;
    public String arg;
    public TimeClockEntryEntity entry;
    public final TimeClockRepo owner;

    public BreakEntryContinuation(TimeClockRepo argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The ten null arguments are not read on resumption; the values the method needs come from
        // this frame's fields.
        return owner.createManualEntry(null, null, null, null, null, null, null, null, null, null, this);
    }
}
