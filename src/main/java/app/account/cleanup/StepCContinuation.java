/*
 * Keeps cachedKey and a DeletePlan in cachedSpec across a suspended CascadeDeletePlanner.summarize
 * call; invokeSuspend saves the resumed value, sets signState's sign bit and re-enters summarize
 * with nulls for its two other arguments.
 */
package app.account.cleanup;

import u6.c_2;

public final class StepCContinuation extends c_2 {
    public java.lang.String cachedKey;
    public java.lang.Object result;
    public int signState;
    public final CascadeDeletePlanner owner;

    public DeletePlan cachedSpec;

    public StepCContinuation(CascadeDeletePlanner planner, c_2 continuation) {
        super(continuation);
        this.owner = planner;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        this.signState |= Integer.MIN_VALUE;
        return this.owner.summarize(null, null, this);
    }
}
