/*
 * Resume frame for CutListService.updateItem. It keeps that method's saved strings, a saved owner
 * reference and the resume step between suspensions, and re-enters updateItem with itself once the
 * awaited value is in result.
 */
package app.repository;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ClockOutContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public String arg1;
    public String arg2;
    public CutListService lastOwner;
    public final CutListService owner;

    public ClockOutContinuation(CutListService argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The null and zero arguments are not read on resume; state comes from the fields.
        return owner.updateItem(null, null, null, 0, null, null, null, null, null, 0, this);
    }
}
