/*
 * Kotlin ContinuationImpl holding the resume state for TimeClockRepo.requestCorrection: the repo,
 * five Strings and a TimeClockEntryEntity stay here across a suspension.
 */
package app.repository;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.timeclock.TimeClockEntryEntity;

public final class TimeClockEntryStateCont extends ContinuationImpl {
    public TimeClockRepo L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public String L$5;
    public TimeClockEntryEntity L$6;
    public Object result;
    public int label;
    public final TimeClockRepo service;

    public TimeClockEntryStateCont(TimeClockRepo timeClockRepo, ContinuationImpl continuation) {
        super(continuation);
        this.service = timeClockRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit goes on label, and the four real arguments are null, so only the saved
        // fields carry the request's values.
        this.label |= Integer.MIN_VALUE;
        return this.service.requestCorrection(null, null, null, null, this);
    }
}
