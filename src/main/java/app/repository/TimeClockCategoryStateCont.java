package app.repository;

import room.timeclock.TimeClockCategoryEntity;

/**
 * Resume state for updateCategory; the category entity and a String stay here while the update is
 * suspended.
 */
public final class TimeClockCategoryStateCont extends u6.c_2 {
    public TimeClockRepo L$0;
    public String L$1;
    public TimeClockCategoryEntity L$2;
    public Object result;
    public int label;
    public final TimeClockRepo service;

    public TimeClockCategoryStateCont(TimeClockRepo timeClockRepo, u6.c_2 continuation) {
        super(continuation);
        this.service = timeClockRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.updateCategory(null, null, this);
    }
}
