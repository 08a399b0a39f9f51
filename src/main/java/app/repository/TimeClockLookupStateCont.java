package app.repository;

/**
 * Resume state for getTotalHours; besides result and label it saves only the repository reference.
 */
public final class TimeClockLookupStateCont extends u6.c_2 {
    public TimeClockRepo L$0;
    public Object result;
    public int label;
    public final TimeClockRepo service;

    public TimeClockLookupStateCont(TimeClockRepo timeClockRepo, u6.c_2 continuation) {
        super(continuation);
        this.service = timeClockRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.getTotalHours(null, null, null, null, this);
    }
}
