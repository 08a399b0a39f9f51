/*
 * Lets a suspended TaggedWrapper.seedButtonsIfEmpty call resume: invokeSuspend keeps the resume
 * value in result and calls that method again with a null argument and this object.
 */
package app.bottombar;

import app.coroutines.internal.Continuation;

import app.dashboard.wrap.TaggedWrapper;

// Continuation state for TaggedWrapper.seedButtonsIfEmpty.
public final class RepositoryIContinuation extends Continuation {
    public final TaggedWrapper target;
    /**
     * Neither repository nor key is set in this class; only target, in the constructor, and
     * result, in invokeSuspend, are written here.
     */
    public TaggedWrapper repository;
    public String key;
    public Object result;
    public int state;

    public RepositoryIContinuation(TaggedWrapper target, Continuation completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return target.seedButtonsIfEmpty(null, this);
    }
}
