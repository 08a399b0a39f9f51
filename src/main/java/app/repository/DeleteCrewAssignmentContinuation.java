/*
 * Holds the suspended state of ScheduleSyncRepository.deleteCrewAssignment, keeping the assignment
 * id and repository, and re-enters that method when an awaited step completes.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteCrewAssignmentContinuation extends ContinuationImpl {
    public ScheduleSyncRepository L$0;
    public String assignmentId;
    public String L$1;
    public Object result;
    public int label;
    public final ScheduleSyncRepository this$0;

    public DeleteCrewAssignmentContinuation(ScheduleSyncRepository scheduleSyncRepository,
                                            ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = scheduleSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells deleteCrewAssignment to continue this existing frame from label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteCrewAssignment(null, null, this);
    }
}
