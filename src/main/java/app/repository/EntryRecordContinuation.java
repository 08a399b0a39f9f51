/*
 * Resume frame for TimeClockRepo.voidEntry. It keeps two saved strings, a TimeClockEntryEntity, a
 * saved owner reference and the resume step, and re-enters voidEntry with itself on resumption.
 */
package app.repository;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.timeclock.TimeClockEntryEntity;

public final class EntryRecordContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public String arg1;
    public TimeClockEntryEntity entry;
    public String arg2;
    public TimeClockRepo lastOwner;
    public final TimeClockRepo owner;

    public EntryRecordContinuation(TimeClockRepo argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // Null arguments are ignored on resumption; voidEntry restores what it needs from this
        // frame.
        return owner.voidEntry(null, null, null, this);
    }
}
