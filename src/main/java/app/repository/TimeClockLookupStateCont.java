/*
 * Kotlin ContinuationImpl holding the resume state for TimeClockRepo.getTotalHours. Only the repo
 * is saved besides result and label.
 */
package app.repository;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class TimeClockLookupStateCont extends ContinuationImpl {
    public TimeClockRepo L$0;
    public Object result;
    public int label;
    public final TimeClockRepo service;

    public TimeClockLookupStateCont(TimeClockRepo timeClockRepo, ContinuationImpl continuation) {
        super(continuation);
        this.service = timeClockRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label's sign bit is set, and all four real arguments are null on re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.service.getTotalHours(null, null, null, null, this);
    }
}
