/*
 * Resume frame for TimeClockRepo.clockIn. It carries saved strings, a TimeClockEntryEntity,
 * intermediate values and the resume step across suspensions, and calls clockIn with itself to
 * continue.
 */
package app.repository;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.timeclock.TimeClockEntryEntity;

public final class TimeEntryDeleteContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public String arg1;
    public Object value;
    public Object stage;
    public String arg2;
    public TimeClockEntryEntity entry;
    public final TimeClockRepo owner;

    public TimeEntryDeleteContinuation(TimeClockRepo argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // None of the eleven nulls is read on resume; clockIn takes its state from this frame.
        return owner.clockIn(null, null, null, null, null, null, null, null, null, null, null, this);
    }
}
