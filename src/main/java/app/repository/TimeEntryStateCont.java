/*
 * Kotlin ContinuationImpl holding the resume state for TimeEntryRepository.toggleTimer: two object
 * slots, two Strings and a TimeEntryEntity stay here across a suspension.
 */
package app.repository;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.time.TimeEntryEntity;

public final class TimeEntryStateCont extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public Object L$2;
    public TimeEntryEntity L$3;
    public String L$4;
    public Object result;
    public int label;
    public final TimeEntryRepository service;

    public TimeEntryStateCont(TimeEntryRepository timeEntryRepository, ContinuationImpl continuation) {
        super(continuation);
        this.service = timeEntryRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on label, and the single real argument goes in as null when the
        // method is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.service.toggleTimer(null, this);
    }
}
