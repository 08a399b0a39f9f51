/*
 * Resume frame for CutListService.createList. It carries the saved strings, a CutListEntity and
 * the resume step across suspensions, then re-enters createList with this frame once result holds
 * the awaited value.
 */
package app.repository;

import app.coroutines.Continuation;
import room.cutlist.CutListEntity;

public final class CutListSaveContinuation extends Continuation {
    public int label;
    public Object result;
    public Object stage;
    public String arg1;
    public String arg2;
    public CutListEntity entity;
    public final CutListService owner;

    public CutListSaveContinuation(CutListService argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The four nulls are unused here because resumed calls read their arguments from the
        // frame.
        return owner.createList(null, null, null, null, this);
    }
}
