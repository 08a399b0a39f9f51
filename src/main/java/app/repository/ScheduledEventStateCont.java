package app.repository;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.schedule.ScheduledEventEntity;

/**
 * Resume state for saveScheduledEvent; the event entity and a String stay held here while
 * the call is suspended.
 */
public final class ScheduledEventStateCont extends ContinuationImpl {
    public ScheduleSyncRepository L$0;
    public String L$1;
    public ScheduledEventEntity L$2;
    public Object result;
    public int label;
    public final ScheduleSyncRepository service;

    public ScheduledEventStateCont(ScheduleSyncRepository scheduleSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.service = scheduleSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.saveScheduledEvent(null, null, this);
    }
}
