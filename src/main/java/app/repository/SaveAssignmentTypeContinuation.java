/*
 * Holds the repository, a string and the assignment type record of
 * ScheduleSyncRepository.saveAssignmentType while suspended, then re-enters that method with the
 * awaited result.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.schedule.AssignmentTypeEntity;

public final class SaveAssignmentTypeContinuation extends ContinuationImpl {
    public ScheduleSyncRepository L$0;
    public String L$1;
    public AssignmentTypeEntity assignmentType;
    public Object result;
    public int label;
    public final ScheduleSyncRepository this$0;

    public SaveAssignmentTypeContinuation(ScheduleSyncRepository scheduleSyncRepository,
                                          ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = scheduleSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, saveAssignmentType picks up this frame and resumes at the step
        // recorded in label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveAssignmentType(null, null, this);
    }
}
