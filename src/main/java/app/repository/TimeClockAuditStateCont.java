/*
 * Kotlin ContinuationImpl holding the resume state for TimeClockRepo.insertAudit: the repo, a
 * String and a TimeClockAuditEntity stay here across a suspension.
 */
package app.repository;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.timeclock.TimeClockAuditEntity;

public final class TimeClockAuditStateCont extends ContinuationImpl {
    public TimeClockRepo L$0;
    public String L$1;
    public TimeClockAuditEntity L$2;
    public Object result;
    public int label;
    public final TimeClockRepo service;

    public TimeClockAuditStateCont(TimeClockRepo timeClockRepo, ContinuationImpl continuation) {
        super(continuation);
        this.service = timeClockRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // All eight real arguments are null on re-entry, and the sign bit is set on label.
        this.label |= Integer.MIN_VALUE;
        return this.service.insertAudit(null, null, null, null, null, null, null, null, null, this);
    }
}
