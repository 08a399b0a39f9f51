/*
 * Kotlin ContinuationImpl holding the resume state for TimeClockRepo.getOrCreateSettings: an
 * object slot, a String and a TimeClockSettingsEntity stay here across a suspension.
 */
package app.repository;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.timeclock.TimeClockSettingsEntity;

public final class TimeClockSettingsStateCont extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public TimeClockSettingsEntity L$2;
    public Object result;
    public int label;
    public final TimeClockRepo service;

    public TimeClockSettingsStateCont(TimeClockRepo timeClockRepo, ContinuationImpl continuation) {
        super(continuation);
        this.service = timeClockRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on label, and the single real argument is passed as null.
        this.label |= Integer.MIN_VALUE;
        return this.service.getOrCreateSettings(null, this);
    }
}
