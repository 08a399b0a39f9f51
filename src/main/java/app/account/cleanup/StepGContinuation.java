/*
 * Holds the state of a suspended CascadeDeletePlanner.findChildIds call, including two lists, an
 * iterator cursor, a Serializable payload and cached values; invokeSuspend saves the resumed
 * value, sets signState's sign bit and re-enters findChildIds with this object and four nulls.
 */
package app.account.cleanup;

import u6.c_2;

public final class StepGContinuation extends c_2 {
    public java.lang.Object result;
    public int signState;
    public final CascadeDeletePlanner owner;

    public java.lang.String cachedKey;
    public java.io.Serializable payload;

    public java.util.List pending;
    public java.util.Iterator cursor;
    public java.lang.Object cachedValue;
    public java.lang.String cachedId;
    public CascadeDeletePlanner cachedOwner;

    public java.util.List collected;

    public StepGContinuation(CascadeDeletePlanner planner, c_2 continuation) {
        super(continuation);
        this.owner = planner;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        this.signState |= Integer.MIN_VALUE;
        return this.owner.findChildIds(null, null, null, null, this);
    }
}
