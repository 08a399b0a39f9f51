/*
 * Resume frame for CutListService.deleteItem. It stores three saved strings, a saved owner
 * reference and the resume step, and calls deleteItem with itself when resumed.
 */
package app.repository;

import app.coroutines.Continuation;

public final class SettingsLoadContinuation extends Continuation {
    public int label;
    public Object result;
    public String arg1;
    public String arg2;
    public String arg3;
    public CutListService lastOwner;
    public final CutListService owner;

    public SettingsLoadContinuation(CutListService argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Marks the frame as resumed without changing the step.
        label |= Integer.MIN_VALUE;
        return owner.deleteItem(null, null, this);
    }
}
