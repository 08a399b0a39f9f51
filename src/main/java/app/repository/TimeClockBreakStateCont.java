/*
 * Kotlin ContinuationImpl holding the resume state for TimeClockRepo.startBreak: two object slots,
 * a String and a TimeClockBreakEntity stay here across a suspension.
 */
package app.repository;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.timeclock.TimeClockBreakEntity;

public final class TimeClockBreakStateCont extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public String L$2;
    public TimeClockBreakEntity L$3;
    public Object result;
    public int label;
    public final TimeClockRepo service;

    public TimeClockBreakStateCont(TimeClockRepo timeClockRepo, ContinuationImpl continuation) {
        super(continuation);
        this.service = timeClockRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label's sign bit is set, and the four real arguments are all passed as null.
        this.label |= Integer.MIN_VALUE;
        return this.service.startBreak(null, null, null, null, this);
    }
}
