/*
 * Kotlin ContinuationImpl holding the resume state for ScheduleSyncRepository.saveCrewAssignment:
 * the repository, a String and the CrewAssignmentEntity stay here across a suspension.
 */
package app.repository;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.schedule.CrewAssignmentEntity;

public final class CrewAssignmentStateCont extends ContinuationImpl {
    public ScheduleSyncRepository L$0;
    public String L$1;
    public CrewAssignmentEntity L$2;
    public Object result;
    public int label;
    public final ScheduleSyncRepository service;

    public CrewAssignmentStateCont(ScheduleSyncRepository scheduleSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.service = scheduleSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit goes on label and both arguments are null, so only this object carries the
        // call's place and saved values.
        this.label |= Integer.MIN_VALUE;
        return this.service.saveCrewAssignment(null, null, this);
    }
}
