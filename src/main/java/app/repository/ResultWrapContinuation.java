/*
 * Resume frame for InvoiceRepository.recordPayment. Unlike the other frames here, it wraps a
 * finished outcome in Result before returning it.
 */
package app.repository;

import app.coroutines.Continuation;
import app.intrinsics.CoroutineSingletons;
import units.Result;

public final class ResultWrapContinuation extends Continuation {
    public int label;
    public Object result;
    public final InvoiceRepository owner;

    public ResultWrapContinuation(InvoiceRepository argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        Object outcome = owner.recordPayment(null, null, 0.0, null, null, null, null, this);
        // The suspension marker must pass through unwrapped, or the caller would take a boxed
        // marker for a result. A finished value v comes back as new Result(v).
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
