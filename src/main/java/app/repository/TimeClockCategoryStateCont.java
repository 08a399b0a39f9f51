package app.repository;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.timeclock.TimeClockCategoryEntity;

/**
 * Resume state for saveCategory; the category entity and a String stay here while the update is
 * suspended.
 */
public final class TimeClockCategoryStateCont extends ContinuationImpl {
    public TimeClockRepo L$0;
    public String L$1;
    public TimeClockCategoryEntity L$2;
    public Object result;
    public int label;
    public final TimeClockRepo service;

    public TimeClockCategoryStateCont(TimeClockRepo timeClockRepo, ContinuationImpl continuation) {
        super(continuation);
        this.service = timeClockRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.saveCategory(null, null, this);
    }
}
