/*
 * Resume frame for CutListService.setItemCutFlag. It saves two strings, a saved owner reference
 * and the resume step, and re-enters setItemCutFlag with itself when resumed.
 */
package app.repository;

import app.coroutines.Continuation;

public final class CustomerLookupContinuation extends Continuation {
    public int label;
    public Object result;
    public String arg1;
    public String arg2;
    public CutListService lastOwner;
    public final CutListService owner;

    public CustomerLookupContinuation(CutListService argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The false flag and the nulls are not read on resume.
        return owner.setItemCutFlag(null, null, false, this);
    }
}
