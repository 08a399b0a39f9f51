/*
 * Resume frame for InvoiceRepository.listForJob. It holds only the resume step, the incoming
 * result and a saved owner reference, and it re-enters listForJob with itself.
 */
package app.repository;

import app.coroutines.Continuation;

public final class OutboxRetryContinuation extends Continuation {
    public int label;
    public Object result;
    public InvoiceRepository lastOwner;
    public final InvoiceRepository owner;

    public OutboxRetryContinuation(InvoiceRepository argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // Both nulls are unused; the frame carries everything.
        return owner.listForJob(null, null, this);
    }
}
