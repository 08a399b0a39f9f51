/*
 * Holds the state of a suspended CascadeDeletePlanner.buildPlan call, including an iterator
 * cursor, a key Set, an Edge, a LinkedHashMap and several cached strings and objects;
 * invokeSuspend saves the resumed value, sets signState's sign bit and re-enters buildPlan with
 * this object and three nulls.
 */
package app.account.cleanup;

import u6.c_2;

public final class StepEContinuation extends c_2 {
    public java.lang.Object current;

    public java.lang.String cachedKey;
    public java.lang.String cachedId;
    public java.util.Iterator cursor;

    public java.lang.Object pending;

    public java.util.Set keys;
    public Edge recordSet;

    public java.util.LinkedHashMap cachedMap;
    public java.lang.Object result;
    public int signState;
    public final CascadeDeletePlanner owner;

    public java.lang.String cachedName;

    public CascadeDeletePlanner cachedOwner;

    public StepEContinuation(CascadeDeletePlanner planner, c_2 continuation) {
        super(continuation);
        this.owner = planner;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        this.signState |= Integer.MIN_VALUE;
        return this.owner.buildPlan(null, null, null, this);
    }
}
