/*
 * Resume frame for CutListService.archiveList, holding its two saved strings, a saved owner
 * reference and the resume step across a suspension, and calling archiveList with itself to
 * continue.
 */
package app.repository;

import app.coroutines.Continuation;

public final class CustomerSyncContinuation extends Continuation {
    public int label;
    public Object result;
    public String arg1;
    public String arg2;
    public CutListService lastOwner;
    public final CutListService owner;

    public CustomerSyncContinuation(CutListService argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Keeps the step in the low bits and flags resumption in the sign bit.
        label |= Integer.MIN_VALUE;
        return owner.archiveList(null, null, this);
    }
}
