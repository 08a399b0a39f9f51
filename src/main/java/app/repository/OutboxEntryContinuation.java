/*
 * Resume frame for OutboxRepository.enqueue, saving an OutboxEntry, a key string and the resume
 * step while suspended, and calling enqueue with this frame to continue.
 */
package app.repository;

import app.coroutines.Continuation;
import room.outbox.OutboxEntry;

public final class OutboxEntryContinuation extends Continuation {
    public int label;
    public Object result;
    public Object stage;
    public OutboxEntry entry;
    public String key;
    public final OutboxRepository owner;

    public OutboxEntryContinuation(OutboxRepository argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // All nulls and the zero int are unused when resuming.
        return owner.enqueue(null, null, null, 0, null, null, null, null, null, this);
    }
}
