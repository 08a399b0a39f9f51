/*
 * Keeps the admin profile id and assignment type id of
 * ScheduleSyncRepository.deleteScheduledEventSkill across suspension and resumes that method once
 * the pending result is available.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteScheduledEventSkillContinuation extends ContinuationImpl {
    public ScheduleSyncRepository L$0;
    public String adminProfileId;
    public String assignmentTypeId;
    public Object result;
    public int label;
    public final ScheduleSyncRepository this$0;

    public DeleteScheduledEventSkillContinuation(ScheduleSyncRepository scheduleSyncRepository,
                                                 ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = scheduleSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flagging the sign bit makes deleteScheduledEventSkill resume with this frame rather than
        // open a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteScheduledEventSkill(null, null, this);
    }
}
