/*
 * Resume frame for TimeClockRepo.adjustEntry. Between suspensions it keeps up to six saved
 * strings, a TimeClockEntryEntity, intermediate values and the resume step, and it re-enters
 * adjustEntry with this frame.
 */
package app.repository;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.timeclock.TimeClockEntryEntity;

public final class TimeEntryUpdateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public String arg1;
    public Object value;
    public String arg2;
    public Object stage;
    public Object value2;
    public String arg3;
    public String arg4;
    public String arg5;
    public String arg6;
    public TimeClockEntryEntity entry;
    public final TimeClockRepo owner;

    public TimeEntryUpdateContinuation(TimeClockRepo argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The five nulls are ignored on resume, since adjustEntry restores its arguments from the
        // fields.
        return owner.adjustEntry(null, null, null, null, null, this);
    }
}
