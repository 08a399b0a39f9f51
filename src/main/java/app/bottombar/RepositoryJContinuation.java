/*
 * Lets a suspended TaggedWrapper.updateButtonPositions call resume: invokeSuspend keeps the resume
 * value, sets the sign bit of state and calls updateButtonPositions again with null and this
 * object.
 */
package app.bottombar;

import app.coroutines.internal.Continuation;

import app.dashboard.wrap.TaggedWrapper;

// Continuation state for TaggedWrapper.updateButtonPositions.
public final class RepositoryJContinuation extends Continuation {
    public final TaggedWrapper target;
    /**
     * repository is not written anywhere in this class.
     */
    public TaggedWrapper repository;
    public Object result;
    public int state;

    public RepositoryJContinuation(TaggedWrapper target, Continuation completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return target.updateButtonPositions(null, this);
    }
}
