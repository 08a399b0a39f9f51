/*
 * Lets a suspended TaggedWrapper.saveButtonOrder call resume: invokeSuspend keeps the resume value
 * in result, ORs the sign bit into state and calls saveButtonOrder again with two nulls and this
 * object.
 */
package app.bottombar;

import app.coroutines.internal.Continuation;

import app.dashboard.wrap.TaggedWrapper;

import java.util.List;

// Continuation state for TaggedWrapper.saveButtonOrder.
public final class RepositoryLContinuation extends Continuation {
    public final TaggedWrapper target;
    /**
     * items and repository are not written in this class.
     */
    public List items;
    public TaggedWrapper repository;
    public Object result;
    public int state;

    public RepositoryLContinuation(TaggedWrapper target, Continuation completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return target.saveButtonOrder(null, null, this);
    }
}
