/*
 * Resume frame for CutListService.unarchiveList, holding two saved strings, a saved reference of
 * the owner's type and the resume step, and handing control back to unarchiveList with itself when
 * resumed.
 */
package app.repository;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ClockInContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public String arg1;
    public String arg2;
    public CutListService lastOwner;
    public final CutListService owner;

    public ClockInContinuation(CutListService argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The null arguments go unused on resumption.
        return owner.unarchiveList(null, null, this);
    }
}
