/*
 * Holds the repository, a string and the skill record of ScheduleSyncRepository.saveSkill while
 * suspended, then re-enters that method with the awaited result.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.schedule.SkillEntity;

public final class SaveSkillContinuation extends ContinuationImpl {
    public ScheduleSyncRepository L$0;
    public String L$1;
    public SkillEntity skill;
    public Object result;
    public int label;
    public final ScheduleSyncRepository this$0;

    public SaveSkillContinuation(ScheduleSyncRepository scheduleSyncRepository,
                                 ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = scheduleSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so saveSkill continues from this frame at label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveSkill(null, null, this);
    }
}
