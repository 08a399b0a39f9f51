/*
 * Holds the suspended state of LicensingRepository.acceptInvite, including two invite records, and
 * resumes that method once the awaited result arrives.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.licensing.CrewInviteEntity;

public final class AcceptInviteContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public String L$2;
    public CrewInviteEntity invite;
    public CrewInviteEntity prev;
    public Object result;
    public int label;
    public final LicensingRepository this$0;

    public AcceptInviteContinuation(LicensingRepository licensingRepository,
                                    ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = licensingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells acceptInvite this frame is being resumed, so it continues from label
        // rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.acceptInvite(null, null, this);
    }
}
