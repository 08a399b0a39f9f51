/*
 * Holds the state of a suspended CascadeDeletePlanner.buildBatchPlan call, including two
 * collections, an iterator cursor, a label string and two planner references besides the final
 * owner; invokeSuspend saves the resumed value, sets signState's sign bit and re-enters
 * buildBatchPlan with this object and three nulls.
 */
package app.account.cleanup;

import u6.c_2;

public final class StepFContinuation extends c_2 {
    public java.lang.String cachedKey;

    public CascadeDeletePlanner nextOwner;
    public java.util.Collection items;
    public java.lang.String label;
    public java.util.Iterator cursor;

    public java.lang.String cachedId;

    public java.util.Collection collected;

    public java.lang.Object result;
    public int signState;
    public final CascadeDeletePlanner owner;

    public CascadeDeletePlanner cachedOwner;

    public StepFContinuation(CascadeDeletePlanner planner, c_2 continuation) {
        super(continuation);
        this.owner = planner;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        this.signState |= Integer.MIN_VALUE;
        return this.owner.buildBatchPlan(null, null, null, this);
    }
}
