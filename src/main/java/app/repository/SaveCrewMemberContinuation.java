/*
 * Holds the repository, a string and the crew member record of
 * ScheduleSyncRepository.saveCrewMember while suspended, then re-enters that method with the
 * awaited result.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.schedule.CrewMemberEntity;

public final class SaveCrewMemberContinuation extends ContinuationImpl {
    public ScheduleSyncRepository L$0;
    public String L$1;
    public CrewMemberEntity crewMember;
    public Object result;
    public int label;
    public final ScheduleSyncRepository this$0;

    public SaveCrewMemberContinuation(ScheduleSyncRepository scheduleSyncRepository,
                                      ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = scheduleSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells saveCrewMember to continue this frame from label instead of starting
        // over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveCrewMember(null, null, this);
    }
}
