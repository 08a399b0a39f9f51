/*
 * Resume frame for CutListService.deleteList. It saves that method's string arguments and
 * intermediate values together with the resume step, then re-enters deleteList with this frame
 * when the suspension ends.
 */
package app.repository;

import app.coroutines.Continuation;

public final class CategoryLoadContinuation extends Continuation {
    public int label;
    public Object result;
    public Object stage;
    public String arg1;
    public String arg2;
    public Object value;
    public Object value2;
    public final CutListService owner;

    public CategoryLoadContinuation(CutListService argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // A set sign bit means resumed; the lower bits of label still say where to continue.
        label |= Integer.MIN_VALUE;
        return owner.deleteList(null, null, this);
    }
}
