/*
 * Keeps the invite record and related values of LicensingRepository.resendInvite across suspension
 * and resumes that method once the awaited call finishes.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.licensing.CrewInviteEntity;

public final class ResendInviteContinuation extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public CrewInviteEntity invite;
    public Object result;
    public int label;
    public final LicensingRepository this$0;

    public ResendInviteContinuation(LicensingRepository licensingRepository,
                                    ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = licensingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resume, so resendInvite continues at label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resendInvite(null, null, this);
    }
}
