/*
 * Resume frame for TimeClockRepo.endBreak, storing its saved values and the resume step. The saved
 * values include a boxed Long id and a TimeClockBreakEntity. On resumption it re-enters endBreak
 * with this frame.
 */
package app.repository;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.timeclock.TimeClockBreakEntity;

public final class BreakRecordContinuation extends ContinuationImpl {
    public int label;
    public Long id;
    public Object result;
    public String arg;
    public TimeClockBreakEntity entry;
    public Object stage;
    public Object value1;
    public Object value2;
    public Object value3;
    public Object value4;
    public Object value5;
    public final TimeClockRepo owner;

    public BreakRecordContinuation(TimeClockRepo argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // OR-ing in Integer.MIN_VALUE tags the frame as resumed without disturbing the step number
        // in the lower bits.
        label |= Integer.MIN_VALUE;
        return owner.endBreak(null, null, null, this);
    }
}
