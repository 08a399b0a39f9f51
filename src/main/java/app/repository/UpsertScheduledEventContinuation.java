/*
 * Keeps the repository, a string and an existing scheduled event record of
 * ScheduleSyncRepository.upsertScheduledEvent across suspension and re-enters that method when the
 * awaited call returns.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.schedule.ScheduledEventEntity;

public final class UpsertScheduledEventContinuation extends ContinuationImpl {
    public ScheduleSyncRepository L$0;
    public String L$1;
    public ScheduledEventEntity existing;
    public Object result;
    public int label;
    public final ScheduleSyncRepository this$0;

    public UpsertScheduledEventContinuation(ScheduleSyncRepository scheduleSyncRepository,
                                            ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = scheduleSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit lets upsertScheduledEvent recognise a resume and continue from label with
        // its saved record.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.upsertScheduledEvent(null, null, this);
    }
}
