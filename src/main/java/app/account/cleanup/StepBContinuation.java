/*
 * Keeps cachedKey and cachedOwner across a suspended CascadeDeletePlanner.summarizeBatch call;
 * invokeSuspend saves the resumed value, sets signState's sign bit and calls summarizeBatch again,
 * passing this object and three nulls.
 */
package app.account.cleanup;

import u6.c_2;

public final class StepBContinuation extends c_2 {
    public java.lang.String cachedKey;
    public java.lang.Object result;
    public int signState;
    public final CascadeDeletePlanner owner;

    public CascadeDeletePlanner cachedOwner;

    public StepBContinuation(CascadeDeletePlanner planner, c_2 continuation) {
        super(continuation);
        this.owner = planner;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        this.signState |= Integer.MIN_VALUE;
        return this.owner.summarizeBatch(null, null, null, this);
    }
}
