/*
 * Keeps the locals of LicensingRepository.cancelInvite, among them an invite record, across
 * suspension points and re-enters that method when the pending call finishes.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.licensing.CrewInviteEntity;

public final class CancelInviteContinuation extends ContinuationImpl {
    public LicensingRepository owner;
    public String L$0;
    public Object L$1;
    public CrewInviteEntity invite;
    public Object result;
    public int label;
    public final LicensingRepository outer;

    public CancelInviteContinuation(LicensingRepository licensingRepository,
                                    ContinuationImpl continuation) {
        super(continuation);
        this.outer = licensingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, cancelInvite recognises a resumed frame and continues at the
        // stored label.
        this.label |= Integer.MIN_VALUE;
        return this.outer.cancelInvite(null, null, this);
    }
}
