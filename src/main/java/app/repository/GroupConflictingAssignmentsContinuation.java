/*
 * Resumption frame for ScheduleSyncRepository.groupConflictingAssignments, which keeps only one
 * saved string, existingAssignmentType, across the suspension.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GroupConflictingAssignmentsContinuation extends ContinuationImpl {
    public String existingAssignmentType;
    public Object result;
    public int label;
    public final ScheduleSyncRepository this$0;

    public GroupConflictingAssignmentsContinuation(ScheduleSyncRepository scheduleSyncRepository,
                                                   ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = scheduleSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so groupConflictingAssignments reuses this frame and
        // continues at label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.groupConflictingAssignments(null, null, null, null, this);
    }
}
