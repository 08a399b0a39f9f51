/*
 * Lets a suspended TaggedWrapper.setButtonEnabled call resume: invokeSuspend keeps the resume
 * value, sets the sign bit of state and calls setButtonEnabled again with this object.
 */
package app.bottombar;

import app.coroutines.internal.Continuation;

import app.dashboard.wrap.TaggedWrapper;

// Continuation state for TaggedWrapper.setButtonEnabled.
public final class RepositoryKContinuation extends Continuation {
    public final TaggedWrapper target;
    public TaggedWrapper repository;
    public String key;
    public Object result;
    public int state;
    /**
     * key and enabled are not set here, and the call in invokeSuspend passes null and false rather
     * than these fields.
     */
    public boolean enabled;

    public RepositoryKContinuation(TaggedWrapper target, Continuation completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return target.setButtonEnabled(null, null, false, this);
    }
}
