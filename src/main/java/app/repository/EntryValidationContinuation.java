/*
 * Resume frame for TimeClockRepo.denyEntry. It stores up to five saved strings and two
 * TimeClockEntryEntity values along with the resume step, and resumes by calling denyEntry with
 * this frame.
 */
package app.repository;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.timeclock.TimeClockEntryEntity;

public final class EntryValidationContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object stage;
    public String arg1;
    public String arg2;
    public String arg3;
    public String arg4;
    public String arg5;
    public TimeClockEntryEntity entry1;
    public TimeClockEntryEntity entry2;
    public final TimeClockRepo owner;

    public EntryValidationContinuation(TimeClockRepo argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit flags a resumed frame and the lower bits keep the step, so the OR never
        // loses it.
        label |= Integer.MIN_VALUE;
        return owner.denyEntry(null, null, null, this);
    }
}
