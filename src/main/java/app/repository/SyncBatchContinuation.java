/*
 * Resume frame for EstimateOutboxSource.submit. It saves a string, an int counter, a saved owner
 * reference and the resume step, and re-enters submit with itself when resumed.
 */
package app.repository;

import app.coroutines.Continuation;

public final class SyncBatchContinuation extends Continuation {
    public int label;
    public int count;
    public Object result;
    public String arg1;
    public EstimateOutboxSource lastOwner;
    public final EstimateOutboxSource owner;

    public SyncBatchContinuation(EstimateOutboxSource argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The zero and the nulls are not read on resume.
        return owner.submit(null, null, 0, this);
    }
}
