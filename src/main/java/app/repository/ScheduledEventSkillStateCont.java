/*
 * Kotlin ContinuationImpl holding the resume state for
 * ScheduleSyncRepository.saveScheduledEventSkill: the repository, a String and a
 * ScheduledEventSkillEntity stay here across a suspension.
 */
package app.repository;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.schedule.ScheduledEventSkillEntity;

public final class ScheduledEventSkillStateCont extends ContinuationImpl {
    public ScheduleSyncRepository L$0;
    public String L$1;
    public ScheduledEventSkillEntity L$2;
    public Object result;
    public int label;
    public final ScheduleSyncRepository service;

    public ScheduledEventSkillStateCont(ScheduleSyncRepository scheduleSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.service = scheduleSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on label, and both real arguments are passed as null when
        // re-entering.
        this.label |= Integer.MIN_VALUE;
        return this.service.saveScheduledEventSkill(null, null, this);
    }
}
