/*
 * Resume frame for EstimateOutboxSource.loadAccount. It saves an OutboxEntry, a saved owner
 * reference and the resume step, and calls loadAccount with only this frame when resumed.
 */
package app.repository;

import app.coroutines.Continuation;
import java.security.NoSuchAlgorithmException;
import room.outbox.OutboxEntry;

public final class OutboxSendContinuation extends Continuation {
    public Object result;
    public final EstimateOutboxSource owner;
    public int label;
    public EstimateOutboxSource lastOwner;
    public Object stage;
    public OutboxEntry entry;

    public OutboxSendContinuation(EstimateOutboxSource argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws NoSuchAlgorithmException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAccount(this);
    }
}
