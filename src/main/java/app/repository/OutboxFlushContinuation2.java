/*
 * Resume frame for InvoiceRepository.listForCustomer. It holds only the resume step, the incoming
 * result and a saved owner reference, and it re-enters listForCustomer with itself.
 */
package app.repository;

import app.coroutines.Continuation;

public final class OutboxFlushContinuation2 extends Continuation {
    public int label;
    public Object result;
    public InvoiceRepository lastOwner;
    public final InvoiceRepository owner;

    public OutboxFlushContinuation2(InvoiceRepository argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Flags this as a resumed call without changing the step.
        label |= Integer.MIN_VALUE;
        return owner.listForCustomer(null, null, this);
    }
}
