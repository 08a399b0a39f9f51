/*
 * Resume frame for CutListService.updateList. It saves three strings, an extra value, a saved
 * owner reference and the resume step, and calls updateList with this frame on resumption.
 */
package app.repository;

import app.coroutines.Continuation;

public final class ReportContinuation extends Continuation {
    public int label;
    public Object result;
    public String arg1;
    public Object value;
    public String arg2;
    public String arg3;
    public CutListService lastOwner;
    public final CutListService owner;

    public ReportContinuation(CutListService argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The nulls here are unused on resume.
        return owner.updateList(null, null, null, null, null, this);
    }
}
