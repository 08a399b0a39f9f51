/*
 * Resume frame for ComposeDefaults.buildDefaults. It keeps two saved values, a stage object, a
 * saved owner reference and the resume step, and calls buildDefaults with itself once the awaited
 * result arrives.
 */
package app.repository;

import app.coroutines.Continuation;
import java.security.NoSuchAlgorithmException;

public final class PayrollSyncContinuation extends Continuation {
    public int label;
    public Object result;
    public Object stage;
    public Object first;
    public Object second;
    public ComposeDefaults lastOwner;
    public final ComposeDefaults owner;

    public PayrollSyncContinuation(ComposeDefaults argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws NoSuchAlgorithmException {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.buildDefaults(null, null, null, this);
    }
}
