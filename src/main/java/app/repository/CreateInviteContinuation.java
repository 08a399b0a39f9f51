/*
 * Saves the state of LicensingRepository.createInvite, including an invite record, between
 * suspension points and resumes that method when its pending call completes.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.licensing.CrewInviteEntity;

public final class CreateInviteContinuation extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public CrewInviteEntity invite;
    public Object result;
    public int label;
    public final LicensingRepository this$0;

    public CreateInviteContinuation(LicensingRepository licensingRepository,
                                    ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = licensingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets createInvite reuse this frame and resume at label instead of
        // starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createInvite(null, null, null, null, null, this);
    }
}
