/*
 * Holds the suspended state of ScheduleSyncRepository.ensureAdminCrewMember, including the admin
 * profile id and two crew member records, and re-enters that method when the awaited call
 * completes.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.schedule.CrewMemberEntity;

public final class EnsureAdminCrewMemberContinuation extends ContinuationImpl {
    public ScheduleSyncRepository L$0;
    public String adminProfileId;
    public CrewMemberEntity adminRecord;
    public CrewMemberEntity L$1;
    public Object result;
    public int label;
    public final ScheduleSyncRepository this$0;

    public EnsureAdminCrewMemberContinuation(ScheduleSyncRepository scheduleSyncRepository,
                                             ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = scheduleSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit lets ensureAdminCrewMember recognise a resume and pick up at label with its
        // saved records.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.ensureAdminCrewMember(null, this);
    }
}
